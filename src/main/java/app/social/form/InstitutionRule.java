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
public final class InstitutionRule extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
    /**
     * Only the presenter three links up is read, and only when invoke runs.
     */
    public final InstitutionFieldsBinder parent;

    @Override
    public Unit invoke(SpinnerField spinnerField) {
        Intrinsics.checkNotNullParameter(spinnerField, "$receiver");
        spinnerField.buildRules();
        // Each link is read at invoke time, so every parent must be set by then or this throws.
        FormPresenter formPresenter = this.parent.parent.parent.presenter;
        // The order matches SexRule: buildRules first, then the presenter's configuration.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return Unit.INSTANCE;
    }

    public InstitutionRule(InstitutionFieldsBinder institutionFieldsBinder) {
        super(1);
        // Stored as given; the presenter is looked up from it on each call.
        this.parent = institutionFieldsBinder;
    }
}
