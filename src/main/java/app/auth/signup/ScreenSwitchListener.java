package app.auth.signup;

import android.view.View;

import app.auth.AuthContract;
import app.auth.AuthView.Screen;

/**
 * The auth home screen's two buttons: variant 0 asks every listener for the sign-in screen,
 * variant 1 for the sign-up screen.
 */
public final class ScreenSwitchListener implements View.OnClickListener {
    public final int variant;
    public final HomeScreenMvc screen;

    public ScreenSwitchListener(int variant, HomeScreenMvc screen) {
        this.variant = variant;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Any variant other than 0 means the sign-up screen; with no listeners a click does
        // nothing.
        Screen target = variant == 0 ? Screen.CONNEXION : Screen.SUBSCRIPTION;
        for (AuthContract listener : screen.listeners) {
            listener.navigateTo(target);
        }
    }
}
