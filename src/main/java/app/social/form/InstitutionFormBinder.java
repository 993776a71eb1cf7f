/*
 * Wires an institution text field to TextField.conditional, using InstitutionOtherRulesBlock as
 * the rules and InstitutionSelectedCheck as the condition. The check looks back through this
 * binder to the spinner and up to the presenter's institutions.
 */
package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SpinnerFieldBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the institution's text field depend on the institution spinner, through
 * InstitutionSelectedCheck and InstitutionOtherRulesBlock.
 */
public final class InstitutionFormBinder extends Lambda<Unit> implements Function1<TextField, Unit> {
    /**
     * InstitutionSelectedCheck reads the selected position from this field, so it must be the
     * spinner the text field depends on.
     */
    public final SpinnerFieldBinding binding;
    /**
     * Kept so the check can climb further parent links up to the presenter.
     */
    public final InstitutionFieldsBinder parent;

    @Override
    public Unit invoke(TextField textField) {
        Intrinsics.checkNotNullParameter(textField, "$receiver");
        textField.conditional(new InstitutionSelectedCheck(this), InstitutionOtherRulesBlock.INSTANCE);
        return Unit.INSTANCE;
    }

    public InstitutionFormBinder(InstitutionFieldsBinder institutionFieldsBinder, SpinnerFieldBinding spinnerFieldBinding) {
        super(1);
        this.parent = institutionFieldsBinder;
        this.binding = spinnerFieldBinding;
    }
}
