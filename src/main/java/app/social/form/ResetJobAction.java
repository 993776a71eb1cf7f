package app.social.form;

import z.q.c.j;

/**
 * Spinner action for the sex field. It applies e, then hands the spinner to the presenter's
 * configureSpinner.
 */
public final class ResetJobAction extends z.q.c.k implements z.q.b.l<c.a.d.d.j.a, z.l> {
    public final SexFieldBinder parent;

    @Override
    public Object f(Object obj) {
        c.a.d.d.j.a spinnerField = (c.a.d.d.j.a) obj;
        j.e(spinnerField, "$receiver");
        spinnerField.e();
        FormPresenter formPresenter = this.parent.parent.parent.presenter;
        // configureSpinner runs after e, so the presenter's settings are applied last.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return z.l.a;
    }

    public ResetJobAction(SexFieldBinder sexFieldBinder) {
        super(1);
        this.parent = sexFieldBinder;
    }
}
