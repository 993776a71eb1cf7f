/*
 * Adapts an AuthFragment to NavHelper by passing it straight to the superclass constructor.
 */
package app.auth;

import app.ui.nav.NavHelper;

import com.mirivia.auptitpanier.screens.auth.AuthFragment;

public final class AuthFragmentBridge extends NavHelper {
  public AuthFragmentBridge(final AuthFragment fragment) {
    super(fragment);
  }
}
