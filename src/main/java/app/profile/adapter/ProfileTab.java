package app.profile.adapter;

import app.tabs.TabsBaseFragment;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Profile tab's holder; rejects a null fragment before handing it to TabsBaseFragment.
 */
public final class ProfileTab extends TabsBaseFragment {
    public ProfileTab(TabsFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
