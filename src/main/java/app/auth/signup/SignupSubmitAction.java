/*
 * Validates the four-field signup form when invoked. It reads first name, last name, email and
 * password from the screen's panel binding, trims each, then sets an error message or null on each
 * field in that order. Only when all four pass does it call register on every listener with the
 * trimmed values. Every field's error is rewritten on each call, so earlier messages are replaced.
 */
package app.auth.signup;

import android.content.Context;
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

public final class SignupSubmitAction extends Lambda<Unit> implements Function0<Unit> {
   public final SignupScreen screen;

   public SignupSubmitAction(SignupScreen screen) {
      super(0);
      this.screen = screen;
   }

   // Shows field errors and notifies the listeners only when every field is valid.
   @Override
   public Unit invoke() {
      // The first name is read from the center panel's edit text; a null Editable leaves it null,
      // which later selects the length message rather than the empty-field one.
      TextInputEditText input = this.screen.binding.centerPanel.editTextValue;
      Intrinsics.checkNotNullExpressionValue(input, "binding.inputFirsName.editTextValue");
      Editable text = input.getText();
      String password = null;
      String firstName;
      if(text != null) {
         firstName = text.toString();
         if(firstName != null) {
            firstName = kotlin.text.StringsKt.trim(firstName).toString();
         } else {
            firstName = null;
         }
      } else {
         firstName = null;
      }

      // The last name comes from the right panel with the same trim-or-null handling.
      input = this.screen.binding.rightPanel.inputValue;
      Intrinsics.checkNotNullExpressionValue(input, "binding.inputLastName.editTextValue");
      text = input.getText();
      String lastName;
      if(text != null) {
         lastName = text.toString();
         if(lastName != null) {
            lastName = kotlin.text.StringsKt.trim(lastName).toString();
         } else {
            lastName = null;
         }
      } else {
         lastName = null;
      }

      // The email comes from the left panel; null text again ends in the not-valid branch below.
      input = this.screen.binding.leftPanel.inputValue;
      Intrinsics.checkNotNullExpressionValue(input, "binding.inputEmail.editTextValue");
      text = input.getText();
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

      // The password is trimmed as well, so leading or trailing spaces are never part of what
      // register receives.
      input = this.screen.binding.bottomPanel.inputValue;
      Intrinsics.checkNotNullExpressionValue(input, "binding.inputPassword.editTextValue");
      text = input.getText();
      if(text != null) {
         password = text.toString();
         if(password != null) {
            password = kotlin.text.StringsKt.trim(password).toString();
         }
      }

      FieldInputBinding field;
      Context context;
      // Each field follows the same three-way choice: accepted by its validator gets a null error,
      // empty after trimming gets the cannot-be-empty message, anything else gets the formatted
      // length message, here filled with the first-name label and "2".
      if(firstName != null && DialogUtils.isValidFirstName(firstName)) {
         field = this.screen.binding.centerPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputFirsName");
         DialogUtils.showError(field, null);
      } else if(firstName != null && firstName.length() == 0) {
         field = this.screen.binding.centerPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputFirsName");
         DialogUtils.showError(field, this.screen.context.getString(com.mirivia.auptitpanier.R.string.field_cannot_be_empty));
      } else {
         field = this.screen.binding.centerPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputFirsName");
         context = this.screen.context;
         DialogUtils.showError(field, context.getString(com.mirivia.auptitpanier.R.string.text_must_be_at_least_2_characters,
                 context.getString(com.mirivia.auptitpanier.R.string.firstname), "2"));
      }

      // The last name mirrors the first-name logic, filling the length message with the last-name
      // label and "2".
      if(lastName != null && DialogUtils.isValidLastName(lastName)) {
         field = this.screen.binding.rightPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputLastName");
         DialogUtils.showError(field, null);
      } else if(lastName != null && lastName.length() == 0) {
         field = this.screen.binding.rightPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputLastName");
         DialogUtils.showError(field, this.screen.context.getString(com.mirivia.auptitpanier.R.string.field_cannot_be_empty));
      } else {
         field = this.screen.binding.rightPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputLastName");
         context = this.screen.context;
         DialogUtils.showError(field, context.getString(com.mirivia.auptitpanier.R.string.text_must_be_at_least_2_characters,
                 context.getString(com.mirivia.auptitpanier.R.string.lastname), "2"));
      }

      // The email uses isValidEmail and, for non-empty rejected input, the not-valid message, as
      // on the login form.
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

      // A non-empty password rejected by isValidPassword shows the same length message, filled
      // with the password label and "6".
      if(password != null && DialogUtils.isValidPassword(password)) {
         field = this.screen.binding.bottomPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         DialogUtils.showError(field, null);
      } else if(password != null && password.length() == 0) {
         field = this.screen.binding.bottomPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         DialogUtils.showError(field, this.screen.context.getString(com.mirivia.auptitpanier.R.string.field_cannot_be_empty));
      } else {
         field = this.screen.binding.bottomPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         context = this.screen.context;
         DialogUtils.showError(field, context.getString(com.mirivia.auptitpanier.R.string.text_must_be_at_least_2_characters,
                 context.getString(com.mirivia.auptitpanier.R.string.password), "6"));
      }

      // The gate repeats all four validator calls; only when each passes are the email and
      // password errors set to null again and register sent out. The name fields get their null
      // errors only from their own blocks above.
      if(firstName != null && DialogUtils.isValidFirstName(firstName) && lastName != null && DialogUtils.isValidLastName(lastName) && email != null && DialogUtils.isValidEmail(email) && password != null && DialogUtils.isValidPassword(password)) {
         field = this.screen.binding.leftPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputEmail");
         DialogUtils.showError(field, null);
         field = this.screen.binding.bottomPanel;
         Intrinsics.checkNotNullExpressionValue(field, "binding.inputPassword");
         DialogUtils.showError(field, null);
         Iterator iterator = this.screen.listeners.iterator();

         // Each listener receives the same four trimmed strings in the set's iteration order; with
         // an empty set nothing is registered.
         while(iterator.hasNext()) {
            ((AuthContract)iterator.next()).register(firstName, lastName, email, password);
         }
      }

      return Unit.INSTANCE;
   }
}
