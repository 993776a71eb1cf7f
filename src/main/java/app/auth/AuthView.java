/*
 * Builds the authentication screen from the fragment_auth layout and splits it into three
 * sub-screens (home, login and signup), each wrapping one part of the same binding and sharing the
 * inherited listeners. The constructor wires every button, link and input field through
 * DialogUtils, then shows the requested screen. showScreen drives the motion layout, toolbar icon
 * and title. It also copies the shared mEmail value, which setEmail updates, into the email field
 * of whichever form it opens. The login and signup screens receive this view as their
 * EmailReceiver.
 */
package app.auth;

import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.signup.LoginScreen;
import app.auth.signup.HomeScreenMvc;
import app.auth.signup.LoginClickListener;
import app.auth.signup.LoginEmailWatcher;
import app.auth.signup.LoginSubmitAction;
import app.auth.signup.NoOpStringCallback;
import app.auth.signup.SignupEmailWatcher;
import app.auth.signup.SignupSubmitAction;
import app.auth.signup.SignupScreen;
import app.ui.base.ToolbarHolder;
import app.ui.binding.FieldInputBinding;
import app.ui.binding.FragmentAuthBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ToolbarBinding;

import common.util.DialogUtils;

import com.mirivia.auptitpanier.R;

import app.auth.signup.AuthNavListener;
import app.auth.signup.EmptyStringAction;
import app.auth.signup.ScreenSwitchListener;

public final class AuthView extends ToolbarHolder<FragmentAuthBinding,
    AuthContract> implements EmailReceiver {
  /**
   * Written at the end of every showScreen call, and the constructor always calls showScreen, so
   * after construction this holds the last screen shown and is never null.
   */
  public Screen mScreen;
  /**
   * Email shared by the login and signup forms; null is shown as an empty field when showScreen
   * opens either form.
   */
  public String mEmail;
  /**
   * The three sub-screens below are all built over child layouts of the one inflated binding.
   */
  public final HomeScreenMvc homeMvc;
  public final LoginScreen connexionMvc;
  public final SignupScreen subscriptionMvc;

  public AuthView(final LayoutInflater layoutInflater, final ViewGroup parent,
                         final Screen screen) {
    // inflateBinding is static because it must run before super(); the superclass then exposes the
    // result as binding.
    super(inflateBinding(layoutInflater, parent));
    // The sub-screens must exist before the wiring below, since every listener and field reference
    // reaches into their bindings.
    homeMvc = new HomeScreenMvc(getContext(), listeners, binding.constraintLayoutPartHome);
    connexionMvc = new LoginScreen(getContext(), this, listeners,
        binding.constraintLayoutPartConnexion);
    subscriptionMvc = new SignupScreen(getContext(), this, listeners,
        binding.constraintLayoutPartSubscription);

    bindToolbar();
    // The two home buttons differ only in the index given to ScreenSwitchListener: 0 for the
    // connexion button and 1 for the subscription button.
    DialogUtils.setOnClick(homeMvc.binding.buttonGoToConnexionScreen,
        new ScreenSwitchListener(0, homeMvc));
    DialogUtils.setOnClick(homeMvc.binding.buttonGoToSubscriptionScreen,
        new ScreenSwitchListener(1, homeMvc));

    final TextView pwdForgottenTv = connexionMvc.binding.textViewPasswordForgotten;
    final SpannableString passwordForgottenText = new SpannableString(
        "Mot de passe oublié ?");
    // Span flags are 0 and the range runs from 0 to length, so the whole label is underlined.
    passwordForgottenText.setSpan(new UnderlineSpan(), 0, passwordForgottenText.length(), 0);
    pwdForgottenTv.setText(passwordForgottenText);
    // The same pattern as the home buttons: AuthNavListener receives 0 for the forgotten-password
    // link and 1 for the go-to-subscription link.
    DialogUtils.setOnClick(connexionMvc.binding.textViewPasswordForgotten,
        new AuthNavListener(0, connexionMvc));

    final TextView goToSubTv = connexionMvc.binding.textViewGoToSubscription;
    final SpannableString goToSubscriptionText = new SpannableString(
        "Pas encore de compte ? Créez un compte !");
    goToSubscriptionText.setSpan(new UnderlineSpan(), 0, goToSubscriptionText.length(), 0);
    goToSubTv.setText(goToSubscriptionText);
    DialogUtils.setOnClick(connexionMvc.binding.textViewGoToSubscription,
        new AuthNavListener(1, connexionMvc));

    final FieldInputBinding emailInput = connexionMvc.binding.inputEmail;
    final String emailHint = connexionMvc.context.getString(R.string.email);
    // Login email uses an email keyboard and LoginEmailWatcher. The password field below differs
    // by its "******" argument, password input type, false flag and a no-op callback.
    DialogUtils.setupInput(emailInput, emailHint, "", "",
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true,
        new LoginEmailWatcher(connexionMvc));

    final FieldInputBinding pwdInput = connexionMvc.binding.inputPassword;
    final String pwdHint = connexionMvc.context.getString(R.string.password);
    DialogUtils.setupInput(pwdInput, pwdHint, "******", "",
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, false,
        NoOpStringCallback.INSTANCE);

    final ProgressBinding connexionState = connexionMvc.binding.commonButtonState;
    final String btnLabel = connexionMvc.context.getString(R.string.connection);
    // The login submit button's click goes to LoginSubmitAction, which holds the login screen.
    DialogUtils.setupButton(connexionState, btnLabel,
        new LoginSubmitAction(connexionMvc));

    final TextView goToConnexionTv = subscriptionMvc.binding.textViewGoToConnexion;
    final SpannableString goToConnexionText = new SpannableString("Déjà inscrit ? Connectez-vous !");
    goToConnexionText.setSpan(new UnderlineSpan(), 0, goToConnexionText.length(), 0);
    goToConnexionTv.setText(goToConnexionText);
    // The signup form's link back to login uses its own listener type, not AuthNavListener.
    DialogUtils.setOnClick(subscriptionMvc.binding.textViewGoToConnexion,
        new LoginClickListener(subscriptionMvc));

    // First name
    final FieldInputBinding firstNameInput = subscriptionMvc.binding.inputFirsName;
    final String firstNameHint = subscriptionMvc.context.getString(R.string.firstname);
    // The email field is wired to SignupEmailWatcher; the other signup fields get
    // EmptyStringAction callbacks.
    DialogUtils.setupInput(firstNameInput, firstNameHint, "", "",
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, true,
        EmptyStringAction.firstName);

    // Last name
    final FieldInputBinding lastNameInput = subscriptionMvc.binding.inputLastName;
    final String lastNameHint = subscriptionMvc.context.getString(R.string.lastname);
    DialogUtils.setupInput(lastNameInput, lastNameHint, "", "",
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, true,
        EmptyStringAction.lastName);

    // Email
    final FieldInputBinding subscriptionEmailInput = subscriptionMvc.binding.inputEmail;
    final String subscriptionEmailHint = subscriptionMvc.context.getString(R.string.email);
    DialogUtils.setupInput(subscriptionEmailInput, subscriptionEmailHint, "", "",
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, true,
        new SignupEmailWatcher(subscriptionMvc));

    // Password
    final FieldInputBinding subscriptionPwdInput = subscriptionMvc.binding.inputPassword;
    final String subscriptionPwdHint = subscriptionMvc.context.getString(R.string.password);
    DialogUtils.setupInput(subscriptionPwdInput, subscriptionPwdHint, "******", "",
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, false,
        EmptyStringAction.password);

    // Submit
    final ProgressBinding subscriptionState = subscriptionMvc.binding.commonButtonState;
    final String submitLabel = subscriptionMvc.context.getString(R.string.action_register);
    DialogUtils.setupButton(subscriptionState, submitLabel, new SignupSubmitAction(subscriptionMvc));

    // A null screen falls back to HOME, and the first display always requests animation.
    showScreen(screen != null ? screen : Screen.HOME, true);
  }

  private static FragmentAuthBinding inflateBinding(final LayoutInflater layoutInflater,
                                                 final ViewGroup parent) {
    // attachToRoot is false, so the root is inflated with the parent's layout params but not added
    // to it here.
    final View root = layoutInflater.inflate(R.layout.fragment_auth, parent, false);
        return FragmentAuthBinding.bind(root);
    }

  @Override public ToolbarBinding getToolbarBinding() {
    return binding.toolbar;
  }

  public final void showScreen(final Screen screen, final boolean animation) {
    switch (screen) {
      case HOME: {
        // Home shows a close icon, while both forms show a back arrow.
        binding.toolbar.backButton.setImageResource(R.drawable.close_icon);
        binding.motionLayoutAuth.transitionToState(R.id.state_home);
        final TextView titleView = binding.toolbar.textViewToolbarTitle;
        titleView.setText(getContext().getString(R.string.authentification));
        break;
      }
      case CONNEXION: {
        binding.toolbar.backButton.setImageResource(R.drawable.arrow_back);
        binding.motionLayoutAuth.transitionToState(R.id.state_connexion);
        connexionMvc.binding.inputEmail
            .editTextValue.setText(mEmail != null ? mEmail : "");
        // The keyboard goes to the login email field, whereas the signup case focuses first name
        // and only then fills its email field.
        DialogUtils.showKeyboard(connexionMvc.binding.inputEmail.editTextValue);
        final TextView titleView = binding.toolbar.textViewToolbarTitle;
        titleView.setText(getContext().getString(R.string.connection));
        break;
      }
      case SUBSCRIPTION: {
        binding.toolbar.backButton.setImageResource(R.drawable.arrow_back);
        binding.motionLayoutAuth.transitionToState(R.id.state_subscription);
        DialogUtils.showKeyboard(subscriptionMvc.binding.inputFirsName.editTextValue);
        subscriptionMvc.binding.inputEmail
            .editTextValue.setText(mEmail != null ? mEmail : "");
        final TextView titleView = binding.toolbar.textViewToolbarTitle;
        titleView.setText(getContext().getString(R.string.registration));
        break;
      }
    }

    // The duration is only changed when animation is true; otherwise the motion layout keeps
    // whatever duration it already had.
    if (animation) {
      binding.motionLayoutAuth.setTransitionDuration(500);
    }

    // Recorded after the switch so that getCurrentScreen reflects the screen just requested.
    mScreen = screen;
  }

  public final Screen getCurrentScreen() {
    return mScreen;
  }

  @Override public void setEmail(final String email) {
    mEmail = email;
  }

  /**
   * showScreen writes per-screen titles straight into the toolbar text view, separately from this
   * value.
   */
  @Override public String getTitle() {
    return getContext().getString(R.string.fragment_auth_toolbar_title);
    }

  /**
   * The toolbar back button is always enabled, and hasRightButton below always returns false.
   */
  @Override public boolean hasBackButton() {
    return true;
  }

  @Override public boolean hasRightButton() {
    return false;
  }

  /**
   * Each value maps to one motion-layout state in showScreen: state_home, state_connexion or
   * state_subscription.
   */
  public enum Screen {
    HOME, CONNEXION, SUBSCRIPTION
  }
}
