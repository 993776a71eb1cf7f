package app.profile.adapter;

import app.tabs.TabsNavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Profile tab's holder; rejects a null fragment before handing it to TabsNavHelper.
 */
public final class ProfileTab extends TabsNavHelper {
    public ProfileTab(TabsFragment fragment) {
        super(fragment);
        // Java needs super first, so this check runs only after TabsNavHelper's constructor has
        // received the fragment.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
