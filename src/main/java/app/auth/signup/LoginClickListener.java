/*
 * On any click, tells every listener in the signup screen's set to navigate to Screen.CONNEXION,
 * in the set's iteration order; the clicked view is ignored.
 */
package app.auth.signup;

import android.view.View;

import java.util.Iterator;

import app.auth.AuthContract;
import app.auth.AuthView.Screen;

public final class LoginClickListener implements View.OnClickListener {
   public final SignupScreen screen;

   public LoginClickListener(SignupScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      Iterator iterator = this.screen.listeners.iterator();

      while(iterator.hasNext()) {
         ((AuthContract)iterator.next()).navigateTo(Screen.CONNEXION);
      }

   }
}
