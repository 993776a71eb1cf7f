package app.social.form;

import app.validation.FieldRegistry;

/**
 * CivilStateFieldsBinder under the name SocialFormPage2Binder builds it by.
 */
public final class Page2FirstSectionBinder extends CivilStateFieldsBinder {
    public Page2FirstSectionBinder(SocialFormPage2Binder parentScreen, FieldRegistry[] civilStateOptions) {
        super(parentScreen, civilStateOptions);
    }
}
