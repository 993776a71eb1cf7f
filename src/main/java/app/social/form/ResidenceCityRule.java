package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.spinner.SpinnerField;

/**
 * Runs when the residence city spinner's field is set up: calls buildRules() on it, then lets the presenter
 * configure it.
 */
public final class ResidenceCityRule extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
    /**
     * Only the presenter reached through owner.page.initializer is read, and only when invoke
     * runs.
     */
    public final ResidenceFieldsBuilder owner;

    public ResidenceCityRule(ResidenceFieldsBuilder residenceFieldsBuilder) {
        super(1);
        this.owner = residenceFieldsBuilder;
    }

    @Override
    public Unit invoke(SpinnerField spinnerField) {
        // buildRules() is called before the presenter configures the field.
        spinnerField.buildRules();
        // The chain is read on each call, so every link must be set by then or this throws.
        FormPresenter.configureSpinner(this.owner.page.initializer.presenter, spinnerField);
        return Unit.INSTANCE;
    }
}
