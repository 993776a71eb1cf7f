package app.social.form;

import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import z.q.c.j;

/**
 * Builds all five form sections, one per page, each against the same top-level registry.
 */
public final class FormBindingsInitializer extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
    public final FormPresenter presenter;
    /** The presenter again, under the names the page builders read it by. */
    public final FormPresenter this$0;
    public final FormPresenter owner;

    @Override
    public Unit invoke(FieldRegistry fieldRegistry) {
        j.e(fieldRegistry, "$receiver");
        // The sections are queued in page order, and each builder receives this initializer so
        // that it can reach the presenter.
        FieldRegistry.form(this.presenter.fragment, new SocialPage1Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialFormPage2Binder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialPage3Builder(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new ResidenceSectionInitializer(this, fieldRegistry));
        FieldRegistry.form(this.presenter.fragment, new SocialFormPage5Binder(this, fieldRegistry));
        return Unit.INSTANCE;
    }

    public FormBindingsInitializer(FormPresenter formPresenter) {
        super(1);
        this.presenter = formPresenter;
        this.this$0 = formPresenter;
        this.owner = formPresenter;
    }
}
