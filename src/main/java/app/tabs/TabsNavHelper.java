package app.tabs;

import app.ui.nav.NavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Helper nav for tabs only
 */
public class TabsNavHelper extends NavHelper {

    /**
     * Navigation helper bound to the tabs screen.
     */
    public TabsNavHelper(TabsFragment fragment) {
        // Only a TabsFragment is accepted, so this helper is bound to the tabs screen.
        super(fragment);
    }
}
