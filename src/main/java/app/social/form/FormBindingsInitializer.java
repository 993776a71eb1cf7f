package app.social.form;

import z.q.c.j;

/**
 * Builds all five form sections, one per page, each against the same top-level registry.
 */
public final class FormBindingsInitializer extends z.q.c.k implements z.q.b.l<c.a.d.e.b, z.l> {
    public final FormPresenter presenter;

    @Override
    public Object f(Object obj) {
        c.a.d.e.b fieldRegistry = (c.a.d.e.b) obj;
        j.e(fieldRegistry, "$receiver");
        // The sections are queued in page order, and each builder receives this initializer so
        // that it can reach the presenter.
        c.a.a.f.Q(this.presenter.view, new SocialPage1Builder(this, fieldRegistry));
        c.a.a.f.Q(this.presenter.view, new SocialFormPage2Binder(this, fieldRegistry));
        c.a.a.f.Q(this.presenter.view, new SocialPage3Builder(this, fieldRegistry));
        c.a.a.f.Q(this.presenter.view, new ResidenceSectionInitializer(this, fieldRegistry));
        c.a.a.f.Q(this.presenter.view, new SocialFormPage5Binder(this, fieldRegistry));
        return z.l.a;
    }

    public FormBindingsInitializer(FormPresenter formPresenter) {
        super(1);
        this.presenter = formPresenter;
    }
}
