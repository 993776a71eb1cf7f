package app.social.form;

import app.validation.FieldRegistry;

/**
 * PhoneFieldBinder under the name SocialPage1Builder builds it by.
 */
public final class Page1FieldsBuilder extends PhoneFieldBinder {
    public Page1FieldsBuilder(SocialPage1Builder socialPage1Builder, FieldRegistry[] fieldRegistryArr) {
        super(socialPage1Builder, fieldRegistryArr);
    }
}
