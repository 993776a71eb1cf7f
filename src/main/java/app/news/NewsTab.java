package app.news;

import app.tabs.TabsBaseFragment;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Presenter for the news tab; all behaviour comes from TabsBaseFragment.
 */
public final class NewsTab extends TabsBaseFragment {
    public NewsTab(TabsFragment fragment) {
        super(fragment);
    }
}
