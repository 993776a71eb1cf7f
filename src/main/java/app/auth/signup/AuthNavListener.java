package app.auth.signup;

import android.view.View;

import app.auth.AuthContract;
import app.auth.AuthView.Screen;

import kotlin.text.StringsKt;

/**
 * The sign-in screen's two links: variant 0 asks every listener for a password-reset mail to the
 * typed e-mail (trimmed), variant 1 for the sign-up screen.
 */
public final class AuthNavListener implements View.OnClickListener {
    public final int variant;
    public final LoginScreen screen;

    public AuthNavListener(int variant, LoginScreen screen) {
        this.variant = variant;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The e-mail is read once per click, before the loop, so every listener gets the same
        // trimmed value; it is read for variant 1 too, which ignores it.
        String email = StringsKt.trim(String.valueOf(screen.binding.leftPanel.editTextValue.getText())).toString();
        for (AuthContract listener : screen.listeners) {
            // Any variant other than 0 behaves as variant 1.
            if (variant == 0) {
                listener.onRequestNewPasswordClick(email);
            } else {
                listener.navigateTo(Screen.SUBSCRIPTION);
            }
        }
    }
}
