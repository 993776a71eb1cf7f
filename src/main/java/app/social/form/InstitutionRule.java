package app.social.form;

/**
 * ResetJobTypeAction under the name InstitutionFieldsBinder makes it by.
 */
public final class InstitutionRule extends ResetJobTypeAction {
  public InstitutionRule(SocialFormInstitutionBinder socialFormInstitutionBinder) {
    super(socialFormInstitutionBinder);
  }
}
