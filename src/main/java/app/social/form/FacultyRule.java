package app.social.form;

/**
 * ResetIncomeAction under the name InstitutionFieldsBinder takes it by.
 */
public final class FacultyRule extends ResetIncomeAction {
  public static final FacultyRule INSTANCE = new FacultyRule();
}
