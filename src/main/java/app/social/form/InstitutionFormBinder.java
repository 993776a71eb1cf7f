package app.social.form;

import app.ui.binding.SpinnerFieldBinding;

import z.q.c.j;

/**
 * Makes the institution's text field depend on the institution spinner, through
 * InstitutionSelectedCheck and ResetFormAction.
 */
public final class InstitutionFormBinder extends z.q.c.k implements z.q.b.l<c.a.d.d.i.a, z.l> {
    public final SpinnerFieldBinding binding;
    public final SocialFormInstitutionBinder parent;

    @Override
    public Object f(Object obj) {
        c.a.d.d.e textField = (c.a.d.d.i.a) obj;
        j.e(textField, "$receiver");
        // The condition is re-evaluated from the live spinner, so the field's rule follows later
        // selections.
        textField.b(new InstitutionSelectedCheck(this), ResetFormAction.INSTANCE);
        return z.l.a;
    }

    public InstitutionFormBinder(SocialFormInstitutionBinder socialFormInstitutionBinder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.parent = socialFormInstitutionBinder;
        this.binding = spinnerFieldBinding;
    }
}
