package app.screens.shops;

import app.tabs.TabsNavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Presenter for the shops tab; all behaviour comes from TabsNavHelper.
 */
public final class ShopTab extends TabsNavHelper {
    public ShopTab(TabsFragment fragment) {
        super(fragment);
    }
}
