/*
 * Builds the residence section: a city spinner and a free-text city-other input. The other input
 * is bound first, with a ResidenceCityFieldsBuilder that holds the spinner binding.
 * DialogUtils.linkOtherField then connects its root row to the spinner and to the presenter's
 * residenceCities list. Last, the spinner is bound with a ResidenceCityRule.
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

public final class ResidenceFieldsBuilder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final SocialPage1Builder page;
    public final FieldRegistry[] forms;

    public ResidenceFieldsBuilder(SocialPage1Builder socialPage1Builder, FieldRegistry[] forms) {
        super(1);
        this.page = socialPage1Builder;
        this.forms = forms;
    }

    @Override
    public Unit invoke(LinearLayout linearLayout) {
        SpinnerFieldBinding bindingResidenceCity = FormPresenter.addSpinnerField(this.page.initializer.presenter, linearLayout, FormPresenter.ChoiceField.RESIDENCE_CITY);
        InputFieldBinding bindingResidenceCityOther = FormPresenter.addInputField(this.page.initializer.presenter, linearLayout, FormPresenter.InputField.RESIDENCE_CITY_OTHER);
        // The spinner binding is handed over here so that the other input's condition can read the
        // selection later.
        FormPresenter.bindInputField(this.page.initializer.presenter, bindingResidenceCityOther, this.forms, "residenceCityOther", new ResidenceCityFieldsBuilder(this, bindingResidenceCity));
        LinearLayout root = bindingResidenceCityOther.root;
        DialogUtils.linkOtherField(bindingResidenceCity, root, this.page.initializer.presenter.residenceCities);
        // Both fields share the forms array, under the keys "residenceCity" and
        // "residenceCityOther".
        FormPresenter.bindSpinnerField(this.page.initializer.presenter, bindingResidenceCity, this.forms, "residenceCity", new ResidenceCityRule(this));
        return Unit.INSTANCE;
    }
}
