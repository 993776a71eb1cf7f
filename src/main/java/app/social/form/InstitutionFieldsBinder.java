/*
 * Builds the institution section of page 2 inside the layout it is given. It adds an institution
 * spinner, a free-text input for an institution not in the list, and a faculty input. Each field
 * is added to the layout first and then bound, under its name and with a rule callback, to both
 * registries in fieldArray. The spinner and the free-text input are also joined through
 * DialogUtils.linkOtherField together with the presenter's institutions list.
 */
package app.social.form;

import android.widget.LinearLayout;

import app.ui.binding.InputFieldBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.validation.FieldRegistry;
import common.util.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InstitutionFieldsBinder extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
  public final SocialFormPage2Binder parent;
  public final FieldRegistry[] fieldArray;

  public InstitutionFieldsBinder(SocialFormPage2Binder socialFormPage2Binder, FieldRegistry[] fieldArr) {
    super(1);
    this.parent = socialFormPage2Binder;
    this.fieldArray = fieldArr;
  }

  @Override
  public Unit invoke(LinearLayout linearLayout) {
    // The spinner binding is created before the "other" input because InstitutionFormBinder below
    // captures it.
    SpinnerFieldBinding bindingInstitution = SocialFormView.addSpinnerField(parent.parent.presenter, linearLayout, SocialFormView.ChoiceField.INSTITUTION);
    // The free-text input is bound before the spinner, and its InstitutionFormBinder callback
    // receives the spinner binding created just above.
    InputFieldBinding bindingInstitutionOther = SocialFormView.addInputField(parent.parent.presenter, linearLayout, SocialFormView.InputField.INSTITUTION_OTHER);
    SocialFormView.bindInputField(parent.parent.presenter, bindingInstitutionOther, fieldArray, "institutionOther",
        new InstitutionFormBinder(this, bindingInstitution));
    LinearLayout institutionOtherRoot = bindingInstitutionOther.root;
    // The link is given the input's root layout rather than the input binding, plus the same
    // institutions array the submit handler later indexes.
    DialogUtils.linkOtherField(bindingInstitution, institutionOtherRoot, parent.parent.presenter.institutions);
    // The spinner is bound only after the link, with an InstitutionRule that keeps a reference
    // back to this binder.
    SocialFormView.bindSpinnerField(parent.parent.presenter, bindingInstitution, fieldArray, "institution", new InstitutionRule(this));
    SocialFormView screen = this.parent.parent.presenter;
    // The faculty field is added and bound in one expression and uses the shared FacultyRule
    // instance instead of a new rule object per call.
    SocialFormView.bindInputField(screen, SocialFormView.addInputField(screen, linearLayout, SocialFormView.InputField.FACULTY), fieldArray, "faculty", FacultyRule.INSTANCE);
    return Unit.INSTANCE;
  }
}
