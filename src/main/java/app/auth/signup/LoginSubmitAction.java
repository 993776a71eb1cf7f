/*
 * Validates the login form when invoked: it reads and trims the email and password from the
 * screen's binding, sets an error message or null on each field, and only when both pass calls
 * login on every listener. Both fields' errors are rewritten on every call, so messages from an
 * earlier attempt are replaced.
 */
package app.auth.signup;

import android.text.Editable;

import app.auth.AuthContract;
import app.ui.binding.FieldInputBinding;

import common.util.DialogUtils;

import java.util.Iterator;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSubmitAction extends Lambda<Unit> implements Function0<Unit> {
   public final LoginScreen screen;

   public LoginSubmitAction(LoginScreen screen) {
      super(0);
      this.screen = screen;
   }

   // Shows field errors and notifies the listeners only when both fields are valid.
   @Override
   public Unit invoke() {
      // The email comes from the left panel's edit text; a null Editable leaves email null, which
      // falls through to the not-valid message below rather than the empty-field one.
      TextInputEditText input = this.screen.binding.leftPanel.editTextValue;
      Intrinsics.checkNotNullExpressionValue(input, "binding.inputEmail.editTextValue");
      Editable text = input.getText();
      String password = null;
      String email;
      if(text != null) {
         email = text.toString();
         if(email != null) {
            email = kotlin.text.StringsKt.trim(email).toString();
         } else {
            email = null;
         }
      } else {
         email = null;
      }

      // The password is trimmed too, so "  secret " is sent as "secret"; a null Editable keeps it
      // null.
      input = this.screen.binding.rightPanel.inputValue;
      Intrinsics.checkNotNullExpressionValue(input, "binding.inputPassword.editTextValue");
      text = input.getText();
      if(text != null) {
         password = text.toString();
         if(password != null) {
            password = kotlin.text.StringsKt.trim(password).toString();
         }
      }

      FieldInputBinding field;
      // Three outcomes for the email: accepted by isValidEmail gets a null error; an empty string
      // after trimming, such as input of only spaces, gets the cannot-be-empty message; anything
      // else gets the not-valid message.
      if(email != null && DialogUtils.isValidEmail(email)) {
         field = this.screen.binding.leftPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputEmail");
         DialogUtils.showError(field, null);
      } else if(email != null && email.length() == 0) {
         field = this.screen.binding.leftPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputEmail");
         DialogUtils.showError(field, this.screen.context.getString(com.mirivia.auptitpanier.R.string.field_cannot_be_empty));
      } else {
         field = this.screen.binding.leftPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputEmail");
         DialogUtils.showError(field, this.screen.context.getString(com.mirivia.auptitpanier.R.string.email_not_valid));
      }

      // Login only requires a non-empty trimmed password; no isValidPassword check is made here,
      // unlike the signup form.
      if(password != null && password.length() != 0) {
         field = this.screen.binding.rightPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         DialogUtils.showError(field, null);
      } else {
         field = this.screen.binding.rightPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         DialogUtils.showError(field, this.screen.context.getString(com.mirivia.auptitpanier.R.string.field_cannot_be_empty));
      }

      // Repeats both checks as the gate. Example: email "" with password "x" shows the empty
      // message on the email and calls nothing; with an empty listener set, nothing is sent
      // either.
      if(email != null && DialogUtils.isValidEmail(email) && password != null && password.length() > 0) {
         field = this.screen.binding.leftPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputEmail");
         DialogUtils.showError(field, null);
         field = this.screen.binding.rightPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         DialogUtils.showError(field, null);
         Iterator iterator = this.screen.listeners.iterator();

         while(iterator.hasNext()) {
            ((AuthContract)iterator.next()).login(email, password);
         }
      }

      return Unit.INSTANCE;
   }
}
