/*
 * Takes a string, trims surrounding whitespace and forwards it to the login screen's EmailReceiver
 * only when DialogUtils.isValidEmail accepts the trimmed form; null or rejected input is dropped
 * silently.
 */
package app.auth.signup;

import common.util.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginEmailWatcher extends Lambda<Unit> implements Function1<String, Unit> {
   public final LoginScreen screen;

   public LoginEmailWatcher(LoginScreen screen) {
      super(1);
      this.screen = screen;
   }

   // Passes the trimmed text on only when it is a valid email address.
   @Override
   public Unit invoke(String text) {
      if(text != null) {
         String trimmed = kotlin.text.StringsKt.trim(text).toString();
         if(trimmed != null) {
            String email = trimmed;
            if(!DialogUtils.isValidEmail(trimmed)) {
               email = null;
            }

            if(email != null) {
               this.screen.authMvcAccess.setEmail(email);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
