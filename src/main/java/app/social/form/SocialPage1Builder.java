/*
 * Fills page 1 of the social form and wires its next button. invoke reads the page-1 field layout
 * from the presenter's SocialFormBinding and adds five sections, whose builders receive this page
 * and both registries. It then sets a Page1NextClickListener that validates only the page registry
 * passed to invoke.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.social.client.databinding.SocialFormBinding;
import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SocialPage1Builder extends Lambda<Unit> implements Function1<FieldRegistry, Unit> {
    public final FormPresenter.FormBindingsInitializer initializer;
    public final FieldRegistry form;

    public SocialPage1Builder(FormBindingsInitializer formBindingsInitializer, FieldRegistry form) {
        super(1);
        this.initializer = formBindingsInitializer;
        this.form = form;
    }

    @Override
    public Unit invoke(FieldRegistry pageForm) {
        FormPresenter formPresenter = this.initializer.presenter;
        LinearLayout linearLayout = ((SocialFormBinding) formPresenter.binding).page1.linearLayoutFields;
        // Index 0 holds the registry given at construction and index 1 the page registry passed to
        // invoke; each section builder receives both.
        FieldRegistry[] forms = {this.form, pageForm};
        // Sections are added in this order: phone, sex, nationality, birth, residence.
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new PhoneFieldBinder(this, forms), 4);
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new SexFieldBinder(this, forms), 4);
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new NationalityFieldsBuilder(this, forms), 4);
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new BirthFieldsBuilder(this, forms), 4);
        FormPresenter.addSectionWithDefaults(formPresenter, linearLayout, null, null, new ResidenceFieldsBuilder(this, forms), 4);
        ((SocialFormBinding) this.initializer.presenter.binding).page1.button.setOnClickListener(new Page1NextClickListener(this, pageForm));
        return Unit.INSTANCE;
    }
}
