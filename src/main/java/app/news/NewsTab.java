package app.news;

import app.tabs.TabsNavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Presenter for the news tab; all behaviour comes from TabsNavHelper.
 */
public final class NewsTab extends TabsNavHelper {
    public NewsTab(TabsFragment fragment) {
        super(fragment);
    }
}
