package app.auth;

import app.auth.AuthView.Screen;
import app.ui.base.ToolbarHolder;

/**
 * Callbacks the view sends to its controller for navigation, errors and the two submit actions.
 */
public interface AuthContract extends ToolbarHolder.ToolbarListener {
  /**
   * Switches the auth flow to the given screen, such as CONNEXION or SUBSCRIPTION.
   */
  void navigateTo(Screen screen);

  void showError(String error);

  void login(String email, String pwd);

  /**
   * Creates an account with both names and the credentials.
   */
  void register(String firstname, String lastname, String email, String pwd);

  /** Asks for a password-reset mail to the given address. */
  void onRequestNewPasswordClick(String email);
}
