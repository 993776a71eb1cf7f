/*
 * Thin TabsNavHelper subclass that adds only a non-null check on its fragment.
 */
package app.booking.adapter;

import app.tabs.TabsNavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Booking tab's holder, handing the fragment to TabsNavHelper.
 */
public final class TabsFragmentHolder extends TabsNavHelper {
    /**
     * The superclass receives the fragment before the null check runs.
     */
    public TabsFragmentHolder(TabsFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
