package app.social.form;

import app.field.spinner.SpinnerField;

import z.q.c.j;

/**
 * Spinner action for the institution section. It applies buildRules, then lets the presenter configure the
 * spinner.
 */
public final class ResetJobTypeAction extends z.q.c.k implements z.q.b.l<SpinnerField, z.l> {
    public final SocialFormInstitutionBinder parent;

    @Override
    public Object f(Object obj) {
        SpinnerField spinnerField = (SpinnerField) obj;
        j.e(spinnerField, "$receiver");
        spinnerField.buildRules();
        FormPresenter formPresenter = this.parent.parent.parent.presenter;
        // The order matches ResetJobAction: buildRules first, then the presenter's configuration.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return z.l.a;
    }

    public ResetJobTypeAction(SocialFormInstitutionBinder socialFormInstitutionBinder) {
        super(1);
        this.parent = socialFormInstitutionBinder;
    }
}
