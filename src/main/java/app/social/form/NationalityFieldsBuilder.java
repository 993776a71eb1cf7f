/*
 * Builds the nationality section: a nationality spinner followed by a free-text nationality-other
 * input. Both bindings are created first. DialogUtils.linkOtherField then connects the other
 * input's root row to the spinner and to the presenter's nationalities list. Last, the two fields
 * are bound under the shared forms array as "nationality" and "nationalityOther".
 */
package app.social.form;

import android.widget.LinearLayout;

import app.ui.binding.InputFieldBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.validation.FieldRegistry;

import common.util.DialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NationalityFieldsBuilder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final SocialPage1Builder page;
    public final FieldRegistry[] forms;

    public NationalityFieldsBuilder(SocialPage1Builder socialPage1Builder, FieldRegistry[] forms) {
        super(1);
        this.page = socialPage1Builder;
        this.forms = forms;
    }

    @Override
    public Unit invoke(LinearLayout linearLayout) {
        SpinnerFieldBinding bindingNationality = FormPresenter.addSpinnerField(this.page.initializer.presenter, linearLayout, FormPresenter.ChoiceField.NATIONALITY);
        InputFieldBinding bindingNationalityOther = FormPresenter.addInputField(this.page.initializer.presenter, linearLayout, FormPresenter.InputField.NATIONALITY_OTHER);
        LinearLayout root = bindingNationalityOther.root;
        DialogUtils.linkOtherField(bindingNationality, root, this.page.initializer.presenter.nationalities);
        FormPresenter.bindSpinnerField(this.page.initializer.presenter, bindingNationality, this.forms, "nationality", new SpinnerFieldInitializer(this));
        // The other input's rule gets the spinner binding as well as this builder, so it can
        // consult the spinner.
        FormPresenter.bindInputField(this.page.initializer.presenter, bindingNationalityOther, this.forms, "nationalityOther", new NationalityOtherRule(this, bindingNationality));
        return Unit.INSTANCE;
    }
}
