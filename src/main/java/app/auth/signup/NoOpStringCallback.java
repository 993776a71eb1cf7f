package app.auth.signup;

import z.q.b.l;
import z.q.c.k;

public final class NoOpStringCallback extends k implements l<String, z.l> {
   /**
    * The callback keeps no state, so one shared instance serves every caller.
    */
   public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

   public NoOpStringCallback() {
      super(1);
   }

   // Ignores the value.
   @Override
   public Object f(Object value) {
      return z.l.a;
   }
}
