package app.social.form;

import app.validation.FieldRegistry;

/**
 * NumberOfChildrenFieldBinder under the name SocialFormPage2Binder builds it by.
 */
public final class Page2SecondSectionBinder extends NumberOfChildrenFieldBinder {
    public Page2SecondSectionBinder(SocialFormPage2Binder socialFormPage2Binder, FieldRegistry[] fieldRegistryArr) {
        super(socialFormPage2Binder, fieldRegistryArr);
    }
}
