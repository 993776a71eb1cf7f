package app.social.form;

import app.field.checkbox.CheckBoxField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless rule shared through INSTANCE; it only requires each checkable field it receives
 * to be checked (the consent to the general conditions).
 */
public final class AgreedGeneralConditionRule extends Lambda<Unit> implements Function1<CheckBoxField, Unit> {
  /**
   * Holds no state, so one shared instance is enough for every consent field.
   */
  public static final AgreedGeneralConditionRule INSTANCE = new AgreedGeneralConditionRule();

  public AgreedGeneralConditionRule() {
    super(1);
  }

  @Override
  public Unit invoke(CheckBoxField field) {
    // Called for its effect on the field; any result is dropped.
    field.checked();
    return Unit.INSTANCE;
  }
}
