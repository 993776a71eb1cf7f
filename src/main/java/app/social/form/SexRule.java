package app.social.form;

import app.field.spinner.SpinnerField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spinner action for the sex field. It applies buildRules, then hands the spinner to the presenter's
 * configureSpinner.
 */
public final class SexRule extends Lambda<Unit> implements Function1<SpinnerField, Unit> {
    /**
     * Only the presenter reached through parent.parent.initializer is read, and only when invoke
     * runs.
     */
    public final SexFieldBinder parent;

    @Override
    public Unit invoke(SpinnerField spinnerField) {
        // Throws on a null spinner field before any rule is built.
        Intrinsics.checkNotNullParameter(spinnerField, "$receiver");
        spinnerField.buildRules();
        // Each link is read at invoke time, so every one must be set by then or this throws.
        FormPresenter formPresenter = this.parent.parent.initializer.presenter;
        // configureSpinner runs after buildRules, so the presenter's settings are applied last.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return Unit.INSTANCE;
    }

    public SexRule(SexFieldBinder sexFieldBinder) {
        // Arity 1, for the single spinner field invoke takes.
        super(1);
        this.parent = sexFieldBinder;
    }
}
