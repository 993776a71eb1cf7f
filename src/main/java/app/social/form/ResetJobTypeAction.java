package app.social.form;

import app.field.spinner.SpinnerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spinner action for the institution section. It applies buildRules, then lets the presenter configure the
 * spinner.
 */
public class ResetJobTypeAction extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
    public final SocialFormInstitutionBinder parent;

    @Override
    public Unit invoke(SpinnerField spinnerField) {
        Intrinsics.checkNotNullParameter(spinnerField, "$receiver");
        spinnerField.buildRules();
        FormPresenter formPresenter = this.parent.parent.parent.presenter;
        // The order matches ResetJobAction: buildRules first, then the presenter's configuration.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return Unit.INSTANCE;
    }

    public ResetJobTypeAction(SocialFormInstitutionBinder socialFormInstitutionBinder) {
        super(1);
        this.parent = socialFormInstitutionBinder;
    }
}
