package app.social.form;

import z.q.c.j;

/**
 * Spinner action for the institution section. It applies e, then lets the presenter configure the
 * spinner.
 */
public final class ResetJobTypeAction extends z.q.c.k implements z.q.b.l<c.a.d.d.j.a, z.l> {
    public final SocialFormInstitutionBinder parent;

    @Override
    public Object f(Object obj) {
        c.a.d.d.j.a spinnerField = (c.a.d.d.j.a) obj;
        j.e(spinnerField, "$receiver");
        spinnerField.e();
        FormPresenter formPresenter = this.parent.parent.parent.presenter;
        // The order matches ResetJobAction: e first, then the presenter's configuration.
        FormPresenter.configureSpinner(formPresenter, spinnerField);
        return z.l.a;
    }

    public ResetJobTypeAction(SocialFormInstitutionBinder socialFormInstitutionBinder) {
        super(1);
        this.parent = socialFormInstitutionBinder;
    }
}
