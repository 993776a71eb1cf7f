/*
 * Fills a field registry by handing the five page builders of the social form to
 * FieldRegistry.form in page order, each tied to the presenter's fragment. Every builder receives
 * this initializer, through which it reaches the presenter, and the same registry. Page 4, for
 * example, pairs that registry with the one it is later invoked on.
 */
package app.social.form;

import app.validation.FieldRegistry;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FormBindingsInitializer extends FormPresenter.FormBindingsInitializer {
    @Override
    public Unit invoke(FieldRegistry fieldRegistry) {
        Intrinsics.checkNotNullParameter(fieldRegistry, "$receiver");
        FieldRegistry.form(this.presenter.fragment, new SocialPage1Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialFormPage2Binder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialPage3Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialPage4Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialFormPage5Binder(this, fieldRegistry));
        return Unit.INSTANCE;
    }

    public FormBindingsInitializer(FormPresenter formPresenter) {
        super(formPresenter);
    }
}
