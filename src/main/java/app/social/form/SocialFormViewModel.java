package app.social.form;

import app.viewmodel.state.MessageStateHolder;

/**
 * View model that holds the message state for the form.
 */
public final class SocialFormViewModel extends v.p.x_2 {
    public final MessageStateHolder presenter = new MessageStateHolder(this);
}
