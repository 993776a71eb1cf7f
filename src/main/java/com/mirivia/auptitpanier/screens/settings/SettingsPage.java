/*
 * A NavHelper built around the settings fragment, adding no behaviour of its own.
 */
package com.mirivia.auptitpanier.screens.settings;

import app.ui.nav.NavHelper;

public final class SettingsPage extends NavHelper {
    public SettingsPage(SettingsFragment settingsFragment) {
        super(settingsFragment);
    }
}
