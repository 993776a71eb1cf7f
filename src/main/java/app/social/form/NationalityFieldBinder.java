package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless callback that only calls e() on the field; NationalityOtherRule passes it with
 * its check.
 */
public final class NationalityFieldBinder extends Lambda implements Function1<c.a.d.d.i.a, Unit> {
  public static final NationalityFieldBinder INSTANCE = new NationalityFieldBinder();

  public NationalityFieldBinder() {
    super(1);
  }

  @Override
  public Unit invoke(c.a.d.d.i.a field) {
    field.e();
    return Unit.INSTANCE;
  }
}
