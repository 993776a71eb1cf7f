package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SpinnerFieldBinding;

import z.q.c.j;

/**
 * Makes the institution's text field depend on the institution spinner, through
 * InstitutionSelectedCheck and ResetFormAction.
 */
public final class InstitutionFormBinder extends z.q.c.k implements z.q.b.l<TextField, z.l> {
    public final SpinnerFieldBinding binding;
    public final SocialFormInstitutionBinder parent;

    @Override
    public Object f(Object obj) {
        TextField textField = (TextField) obj;
        j.e(textField, "$receiver");
        // The condition is re-evaluated from the live spinner, so the field's rule follows later
        // selections.
        textField.conditional(new InstitutionSelectedCheck(this), ResetFormAction.INSTANCE);
        return z.l.a;
    }

    public InstitutionFormBinder(SocialFormInstitutionBinder socialFormInstitutionBinder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.parent = socialFormInstitutionBinder;
        this.binding = spinnerFieldBinding;
    }
}
