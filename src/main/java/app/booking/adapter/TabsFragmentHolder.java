package app.booking.adapter;

import app.tabs.TabsBaseFragment;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Booking tab's holder, handing the fragment to TabsBaseFragment.
 */
public final class TabsFragmentHolder extends TabsBaseFragment {
    public TabsFragmentHolder(TabsFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
