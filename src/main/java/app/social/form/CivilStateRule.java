/*
 * Runs when the civil-state spinner is bound: it builds the field's rules, then hands the field to
 * the presenter, which it reaches through the enclosing CivilStateFieldsBinder and its page
 * binder.
 */
package app.social.form;

import app.field.spinner.SpinnerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Update model after fields update
 */
public final class CivilStateRule extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
    public final CivilStateFieldsBinder parentScreen;

    public CivilStateRule(CivilStateFieldsBinder parentScreen) {
        super(1);
        this.parentScreen = parentScreen;
    }

    @Override
    public Unit invoke(SpinnerField spinnerField) {
        spinnerField.buildRules();
        FormPresenter.configureSpinner(parentScreen.parentScreen.parent.presenter, spinnerField);
        return Unit.INSTANCE;
    }
}
