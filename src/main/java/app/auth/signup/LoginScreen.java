/*
 * Bundles the context, EmailReceiver, listener set and footer binding that the login callbacks
 * read: LoginEmailWatcher feeds the receiver, while LoginSubmitAction reads the binding's fields,
 * resolves error strings through the context and notifies the listeners.
 */
package app.auth.signup;

import android.content.Context;

import java.util.Set;

import app.auth.EmailReceiver;
import app.auth.AuthContract;
import app.ui.binding.FooterBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoginScreen {
   public final EmailReceiver authMvcAccess;
   public final FooterBinding binding;
   public final Context context;
   public final Set<AuthContract> listeners;

   public LoginScreen(Context context, EmailReceiver authMvcAccess, Set<? extends AuthContract> listeners, FooterBinding binding) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(authMvcAccess, "authMvcAccess");
      Intrinsics.checkNotNullParameter(listeners, "listeners");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.context = context;
      this.authMvcAccess = authMvcAccess;
      // The set passed in is stored as the same object, only cast to the invariant type, so the
      // callbacks see that exact set.
      this.listeners = (Set<AuthContract>) listeners;
      this.binding = binding;
   }
}
