package app.social.form;

import app.viewmodel.state.MessageStateHolder;

/**
 * View model that holds the message state for the form.
 */
public final class SocialFormViewModel extends androidx.lifecycle.ViewModel {
    public final MessageStateHolder presenter = new MessageStateHolder(this);
}
