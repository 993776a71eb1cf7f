package app.tabs;

import app.ui.nav.NavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Helper nav for tabs only
 */
public class TabsBaseFragment extends NavHelper {

    /**
     * Navigation helper bound to the tabs screen.
     */
    public TabsBaseFragment(TabsFragment fragment) {
        super(fragment);
    }
}
