/*
 * Adds the civil-state choice and its free-text "other" input to a form section, then wires both
 * into the presenter and the given field registries. The spinner must be created first, because
 * the input's CivilStateBuilder and linkOtherField both take it. The spinner itself is bound last,
 * under the key civilState, with CivilStateRule.
 */
package app.social.form;

import android.widget.LinearLayout;

import common.util.DialogUtils;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.validation.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CivilStateFieldsBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {

    public final SocialFormPage2Binder parentScreen;
    public final FieldRegistry[] fieldRegistries;

    public CivilStateFieldsBinder(SocialFormPage2Binder parentScreen, FieldRegistry[] fieldRegistries) {
        super(1);
        this.parentScreen = parentScreen;
        this.fieldRegistries = fieldRegistries;
    }

    @Override
    public Unit invoke(LinearLayout linearLayoutFields) {
        Intrinsics.checkNotNullParameter(linearLayoutFields, "linearLayoutFields");

        //CivilState
        SpinnerFieldBinding spinnerCivilState =
            FormPresenter.addSpinnerField(parentScreen.parent.presenter, linearLayoutFields, FormPresenter.ChoiceField.CIVILSTATE);

        //Other
        InputFieldBinding bindingCivilStateOther =
            FormPresenter.addInputField(parentScreen.parent.presenter, linearLayoutFields, FormPresenter.InputField.CIVIL_STATE_OTHER);

        // The input is registered under civilStateOther, and its builder keeps both this binder
        // and the spinner.
        FormPresenter.bindInputField(parentScreen.parent.presenter, bindingCivilStateOther, fieldRegistries,
            "civilStateOther", new CivilStateBuilder(this, spinnerCivilState));

        // The spinner is connected to the root view of the input, using the presenter's
        // civilStates array as the spinner's choices.
        DialogUtils.linkOtherField(spinnerCivilState, bindingCivilStateOther.getRoot(),
            parentScreen.parent.presenter.civilStates);

        FormPresenter.bindSpinnerField(parentScreen.parent.presenter, spinnerCivilState, fieldRegistries,
            "civilState", new CivilStateRule(this));
        return Unit.INSTANCE;
    }

}
