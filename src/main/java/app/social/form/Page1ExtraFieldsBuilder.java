package app.social.form;

import app.validation.FieldRegistry;

/**
 * SexFieldBinder under the name SocialPage1Builder builds it by.
 */
public final class Page1ExtraFieldsBuilder extends SexFieldBinder {
    public Page1ExtraFieldsBuilder(SocialPage1Builder socialPage1Builder, FieldRegistry[] fieldRegistryArr) {
        super(socialPage1Builder, fieldRegistryArr);
    }
}
