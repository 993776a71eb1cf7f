package app.volunteer;

import app.tabs.TabsBaseFragment;

import com.mirivia.auptitpanier.screens.tabs.TabsFragment;

/**
 * Presenter for the volunteer tab; all behaviour comes from TabsBaseFragment.
 */
public final class VolunteerTab extends TabsBaseFragment {
    public VolunteerTab(TabsFragment fragment) {
        super(fragment);
    }
}
