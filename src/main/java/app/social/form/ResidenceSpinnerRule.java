package app.social.form;

import app.field.spinner.SpinnerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rules of the two spinners of page 4, variant 0 the residence and 1 the residence living: a
 * choice is required, then the presenter configures the spinner.
 */
public final class ResidenceSpinnerRule extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
    public final int variant;
    public final ResidenceFieldsBinder owner;

    public ResidenceSpinnerRule(int variant, ResidenceFieldsBinder owner) {
        super(1);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public Unit invoke(SpinnerField spinnerField) {
        // The base rules come before configureSpinner, in the same order as the other spinner
        // rules.
        spinnerField.buildRules();
        // The presenter is read through owner.parent.parent each time, so both links must be set
        // by then.
        FormPresenter.configureSpinner(owner.parent.parent.presenter, spinnerField);
        return Unit.INSTANCE;
    }
}
