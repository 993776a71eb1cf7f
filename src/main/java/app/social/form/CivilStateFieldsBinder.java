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
    /** parentScreen again, under the name the civil state condition reads it by. */
    public final SocialFormPage2Binder page;
    public final FieldRegistry[] civilStateOptions;

    public CivilStateFieldsBinder(SocialFormPage2Binder parentScreen, FieldRegistry[] civilStateOptions) {
        super(1);
        this.parentScreen = parentScreen;
        this.page = parentScreen;
        this.civilStateOptions = civilStateOptions;
    }

    @Override
    public Unit invoke(LinearLayout linearLayoutFields) {
        Intrinsics.checkNotNullParameter(linearLayoutFields, "linearLayoutFields");

        //CivilState
        SpinnerFieldBinding spinnerCivilState =
            FormPresenter.addSpinnerField(parentScreen.parentBinder.owner, linearLayoutFields, FormPresenter.SpinnerFieldType.CIVILSTATE);

        //Other
        InputFieldBinding bindingCivilStateOther =
            FormPresenter.addInputField(parentScreen.parentBinder.owner, linearLayoutFields, FormPresenter.InputFieldType.CIVIL_STATE_OTHER);

        // The "other" input is bound before the link and the spinner binding, so its builder
        // already holds the spinner when the spinner first saves.
        FormPresenter.bindInputField(parentScreen.parentBinder.owner, bindingCivilStateOther, civilStateOptions,
            "civilStateOther", new CivilStateBuilder(this, spinnerCivilState));

        // Shows or hides the "other" input according to the spinner choice, registered in the
        // owner's linked fields.
        DialogUtils.linkOtherField(spinnerCivilState, bindingCivilStateOther.getRoot(),
            parentScreen.parentBinder.owner.linkedFields);

        FormPresenter.bindSpinnerField(parentScreen.parentBinder.owner, spinnerCivilState, civilStateOptions,
            "civilState", new CivilStateRule(this));
        return Unit.INSTANCE;
    }

}
