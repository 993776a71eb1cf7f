package app.auth.signup;

import common.util.DialogUtils;
import z.q.b.l;
import z.q.c.k;

/**
 * Watches the signup email field and passes the trimmed text to the email receiver only when it is
 * a valid address.
 */
public final class SignupEmailWatcher extends k implements l<String, z.l> {
   public final SignupScreen screen;

   public SignupEmailWatcher(SignupScreen screen) {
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
            // Invalid input is dropped, so the receiver keeps its last valid value.
            if(!DialogUtils.isValidEmail(trimmed)) {
               email = null;
            }

            if(email != null) {
               this.screen.authMvcAccess.setEmail(email);
            }
         }
      }

      return z.l.a;
   }
}
