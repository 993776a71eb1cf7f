/*
 * Navigation helper for the social-form screen, built on a SocialFormFragment and adding nothing
 * to NavHelper.
 */
package app.social.form;

import app.ui.nav.NavHelper;

import com.mirivia.auptitpanier.screens.social_form.SocialFormFragment;

public final class SocialFormPresenter extends NavHelper {
    public SocialFormPresenter(SocialFormFragment socialFormFragment) {
        super(socialFormFragment);
    }
}
