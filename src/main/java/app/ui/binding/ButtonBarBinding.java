package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a LinearLayout that holds OK and cancel buttons.
 */
public final class ButtonBarBinding implements ViewBinding {

    public final LinearLayout root;
    public final MaterialButton okButton;
    public final MaterialButton cancelButton;
    // The same views under their layout ids (fragment_auth), as the auth screen reads them.
    public final MaterialButton buttonGoToConnexionScreen;
    public final MaterialButton buttonGoToSubscriptionScreen;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The order is root, then OK, then cancel.
     */
    public ButtonBarBinding(LinearLayout root, MaterialButton okButton, MaterialButton cancelButton) {
        this.root = root;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.buttonGoToConnexionScreen = okButton;
        this.buttonGoToSubscriptionScreen = cancelButton;
    }

    /** Binds the home part of fragment_auth: the sign-in button, then the sign-up button. */
    public static ButtonBarBinding bind(View view) {
        return new ButtonBarBinding((LinearLayout) view,
            view.findViewById(R.id.buttonGoToConnexionScreen),
            view.findViewById(R.id.buttonGoToSubscriptionScreen));
    }
}
