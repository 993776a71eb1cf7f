/*
 * Bundles the context, EmailReceiver, listener set and panel binding that the signup callbacks
 * read: SignupEmailWatcher feeds the receiver, SignupSubmitAction reads the four fields and
 * context, and both it and LoginClickListener notify the listeners.
 */
package app.auth.signup;

import android.content.Context;

import java.util.Set;

import app.auth.EmailReceiver;
import app.auth.AuthContract;
import app.ui.binding.PanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SignupScreen {
   public final EmailReceiver authMvcAccess;
   public final PanelBinding binding;
   public final Context context;
   public final Set<AuthContract> listeners;

   public SignupScreen(Context context, EmailReceiver authMvcAccess, Set<? extends AuthContract> listeners, PanelBinding binding) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(authMvcAccess, "authMvcAccess");
      Intrinsics.checkNotNullParameter(listeners, "listeners");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.context = context;
      this.authMvcAccess = authMvcAccess;
      // The set passed in is stored as the same object, only cast to the invariant type, so every
      // callback sees that exact set.
      this.listeners = (Set<AuthContract>) listeners;
      this.binding = binding;
   }
}
