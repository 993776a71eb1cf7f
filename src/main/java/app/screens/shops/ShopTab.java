package app.screens.shops;

import app.tabs.TabsBaseFragment;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Presenter for the shops tab; all behaviour comes from TabsBaseFragment.
 */
public final class ShopTab extends TabsBaseFragment {
    public ShopTab(TabsFragment fragment) {
        super(fragment);
    }
}
