package app.social.form;

import app.ui.binding.SpinnerFieldBinding;

/**
 * InstitutionFormBinder under the name InstitutionFieldsBinder makes it by.
 */
public final class InstitutionOtherRule extends InstitutionFormBinder {
  public InstitutionOtherRule(SocialFormInstitutionBinder socialFormInstitutionBinder, SpinnerFieldBinding spinnerFieldBinding) {
    super(socialFormInstitutionBinder, spinnerFieldBinding);
  }
}
