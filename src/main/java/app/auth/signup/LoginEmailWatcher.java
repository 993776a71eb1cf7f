package app.auth.signup;

import common.util.DialogUtils;
import z.q.b.l;
import z.q.c.k;

/**
 * Watches the login email field and hands the trimmed text to the screen's email receiver whenever
 * it forms a valid address.
 */
public final class LoginEmailWatcher extends k implements l<String, z.l> {
   public final SignupScreenDeps screen;

   public LoginEmailWatcher(SignupScreenDeps screen) {
      super(1);
      this.screen = screen;
   }

   // Passes the trimmed text on only when it is a valid email address.
   @Override
   public Object f(Object value) {
      String text = (String)value;
      if(text != null) {
         String trimmed = z.w.h.v(text).toString();
         if(trimmed != null) {
            String email = trimmed;
            // An invalid address sends nothing, so the receiver keeps the last valid email it was
            // given.
            if(!DialogUtils.isValidEmail(trimmed)) {
               email = null;
            }

            if(email != null) {
               this.screen.authMvcAccess.setEmail(email);
            }
         }
      }

      // The callback has no result of its own and returns the shared unit value.
      return z.l.a;
   }
}
