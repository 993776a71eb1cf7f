package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.field.text.TextField;

/**
 * Shared stateless callback that only calls buildRules() on the field; NationalityOtherRule passes it with
 * its check.
 */
public final class NationalityOtherRulesBlock extends Lambda<Unit> implements Function1<TextField, Unit> {
  /**
   * Holds no fields, so the one instance is shared.
   */
  public static final NationalityOtherRulesBlock INSTANCE = new NationalityOtherRulesBlock();

  public NationalityOtherRulesBlock() {
    // Arity 1, for the single field invoke takes.
    super(1);
  }

  @Override
  public Unit invoke(TextField field) {
    // There is no null check here, so a null field fails with NullPointerException.
    field.buildRules();
    return Unit.INSTANCE;
  }
}
