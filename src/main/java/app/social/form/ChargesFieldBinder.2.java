package app.social.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless rule shared through INSTANCE; it only adds one c.a.d.c.c.a built with true to each
 * field it receives.
 */
public final class ChargesFieldBinder extends Lambda implements Function1<c.a.d.d.h.a, Unit> {
  public static final ChargesFieldBinder INSTANCE = new ChargesFieldBinder();

  public ChargesFieldBinder() {
    super(1);
  }

  @Override
  public Unit invoke(c.a.d.d.h.a field) {
    c.a.d.d.e aVar = field;
    aVar.a(new c.a.d.c.c.a(true));
    return Unit.INSTANCE;
  }
}
