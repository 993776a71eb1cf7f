package app.social.form;

import app.field.text.TextField;
import app.ui.binding.SpinnerFieldBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rule for the free-text nationality field: it passes conditional() a NationalityCheck, which reads the
 * captured nationality spinner, plus the shared NationalityOtherRulesBlock.
 */
public final class NationalityOtherRule extends Lambda<Unit> implements Function1<TextField, Unit> {
  public final NationalityFieldsBuilder parent;
  public final SpinnerFieldBinding bindingNationality;

  public NationalityOtherRule(NationalityFieldsBuilder nationalityFieldsBuilder, SpinnerFieldBinding bindingNationality) {
    super(1);
    this.parent = nationalityFieldsBuilder;
    this.bindingNationality = bindingNationality;
  }

  @Override
  public Unit invoke(TextField field) {
    // The check is built per field because it reads this rule's own spinner binding.
    field.conditional(new NationalityCheck(this), NationalityOtherRulesBlock.INSTANCE);
    return Unit.INSTANCE;
  }
}
