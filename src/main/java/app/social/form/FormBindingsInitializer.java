package app.social.form;

import app.validation.FieldRegistry;

import z.q.c.j;

/**
 * Builds all five form sections, one per page, each against the same top-level registry.
 */
public final class FormBindingsInitializer extends z.q.c.k implements z.q.b.l<FieldRegistry, z.l> {
    public final FormPresenter presenter;

    @Override
    public Object f(Object obj) {
        FieldRegistry fieldRegistry = (FieldRegistry) obj;
        j.e(fieldRegistry, "$receiver");
        // The sections are queued in page order, and each builder receives this initializer so
        // that it can reach the presenter.
        FieldRegistry.form(this.presenter.view, new SocialPage1Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.view, new SocialFormPage2Binder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.view, new SocialPage3Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.view, new ResidenceSectionInitializer(this, fieldRegistry));
        FieldRegistry.form(this.presenter.view, new SocialFormPage5Binder(this, fieldRegistry));
        return z.l.a;
    }

    public FormBindingsInitializer(FormPresenter formPresenter) {
        super(1);
        this.presenter = formPresenter;
    }
}
