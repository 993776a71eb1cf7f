/*
 * Holds an AuthContract listener set and a button-bar binding, rejecting a null context, listener
 * set or binding with an exception at construction.
 */
package app.auth.signup;

import android.content.Context;

import java.util.Set;

import app.auth.AuthContract;
import app.ui.binding.ButtonBarBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HomeScreenMvc {
   public final Set<AuthContract> listeners;
   public final ButtonBarBinding binding;

   public HomeScreenMvc(Context context, Set<? extends AuthContract> listeners, ButtonBarBinding binding) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listeners, "listeners");
      Intrinsics.checkNotNullParameter(binding, "binding");
      // The caller's set object is kept as is, only cast to the invariant type, not copied.
      this.listeners = (Set<AuthContract>) listeners;
      this.binding = binding;
   }
}
