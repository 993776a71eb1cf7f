/*
 * Accepts a string and does nothing, returning Unit; the shared INSTANCE can serve wherever a
 * one-argument string callback is required.
 */
package app.auth.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
   public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

   public NoOpStringCallback() {
      super(1);
   }

   // Ignores the value.
   @Override
   public Unit invoke(String value) {
      return Unit.INSTANCE;
   }
}
