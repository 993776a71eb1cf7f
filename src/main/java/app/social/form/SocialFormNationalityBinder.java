package app.social.form;

import app.ui.binding.SpinnerFieldBinding;

/**
 * NationalityOtherRule under the name NationalityFieldsBuilder makes it by.
 */
public final class SocialFormNationalityBinder extends NationalityOtherRule {
  public SocialFormNationalityBinder(NationalityFieldsBuilder nationalityFieldsBuilder, SpinnerFieldBinding bindingNationality) {
    super(nationalityFieldsBuilder, bindingNationality);
  }
}
