/*
 * ViewModel that holds a single SocialFormFeature created with this view model.
 */
package app.social.form;

import app.viewmodel.state.SocialFormFeature;

public final class SocialFormViewModel extends androidx.lifecycle.ViewModel {
    public final SocialFormFeature presenter = new SocialFormFeature(this);
}
