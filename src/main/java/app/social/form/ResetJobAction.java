package app.social.form;

import app.field.spinner.SpinnerField;

import z.q.c.j;

/**
 * Spinner action for the sex field. It applies buildRules, then hands the spinner to the presenter's
 * configureSpinner.
 */
public final class ResetJobAction extends z.q.c.k implements z.q.b.l<SpinnerField, z.l> {
    public final SexFieldBinder parent;

    @Override
    public Object f(Object obj) {
        SpinnerField spinnerField = (SpinnerField) obj;
        j.e(spinnerField, "$receiver");
        spinnerField.buildRules();
        FormPresenter formPresenter = this.parent.parent.parent.presenter;
        // configureSpinner runs after buildRules, so the presenter's settings are applied last.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return z.l.a;
    }

    public ResetJobAction(SexFieldBinder sexFieldBinder) {
        super(1);
        this.parent = sexFieldBinder;
    }
}
