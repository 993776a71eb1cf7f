package app.social.form;

import app.ui.binding.SpinnerFieldBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Rule for the free-text nationality field: it passes b() a NationalityCheck, which reads the
 * captured nationality spinner, plus the shared NationalityFieldBinder.
 */
public final class NationalityOtherRule extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
  public final NationalityFieldsBuilder parent;
  public final SpinnerFieldBinding bindingNationality;

  public NationalityOtherRule(NationalityFieldsBuilder nationalityFieldsBuilder, SpinnerFieldBinding bindingNationality) {
    super(1);
    this.parent = nationalityFieldsBuilder;
    this.bindingNationality = bindingNationality;
  }

  @Override
  public Unit invoke(c.a.d.d.i.a field) {
    c.a.d.d.e aVar = field;
    // The check is built per field because it reads this rule's own spinner binding.
    aVar.b(new NationalityCheck(this), NationalityFieldBinder.INSTANCE);
    return Unit.INSTANCE;
  }
}
