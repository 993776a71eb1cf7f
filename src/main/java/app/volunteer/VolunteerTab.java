package app.volunteer;

import app.tabs.TabsNavHelper;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Presenter for the volunteer tab; all behaviour comes from TabsNavHelper.
 */
public final class VolunteerTab extends TabsNavHelper {
    public VolunteerTab(TabsFragment fragment) {
        super(fragment);
    }
}
