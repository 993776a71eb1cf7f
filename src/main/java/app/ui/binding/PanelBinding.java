/*
 * Binds the sign-up section of the auth layout: a progress-button block, four input fields (email,
 * first name, last name, password) and a link back to sign-in. As in FooterBinding, each view is
 * stored under a generic field and again under its layout id, and both fields hold the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

public final class PanelBinding implements ViewBinding {

    public final LinearLayout root;
    public final ProgressBinding header;
    public final FieldInputBinding leftPanel;
    public final FieldInputBinding centerPanel;
    public final FieldInputBinding rightPanel;
    public final FieldInputBinding bottomPanel;
    public final TextView label;
    // The same views under their layout ids (fragment_auth), as the auth screen reads them.
    public final ProgressBinding commonButtonState;
    public final FieldInputBinding inputEmail;
    public final FieldInputBinding inputFirsName;
    public final FieldInputBinding inputLastName;
    public final FieldInputBinding inputPassword;
    public final TextView textViewGoToConnexion;

    @Override
    public View getRoot() {
        return this.root;
    }

    public PanelBinding(
        LinearLayout root,
        ProgressBinding header,
        FieldInputBinding leftPanel,
        FieldInputBinding centerPanel,
        FieldInputBinding rightPanel,
        FieldInputBinding bottomPanel,
        TextView label) {
        this.root = root;
        this.header = header;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.label = label;
        // The aliases follow constructor order: leftPanel is the email field, centerPanel the
        // first name, rightPanel the last name and bottomPanel the password.
        this.commonButtonState = header;
        this.inputEmail = leftPanel;
        this.inputFirsName = centerPanel;
        this.inputLastName = rightPanel;
        this.inputPassword = bottomPanel;
        this.textViewGoToConnexion = label;
    }

    /** Binds the sign-up part of fragment_auth (its root is the LinearLayout). */
    public static PanelBinding bind(View view) {
        // The cast fails with ClassCastException for a non-LinearLayout root. The five nested
        // blocks bind through their own bind methods. The link TextView comes from findViewById
        // unchecked, so a missing id leaves label null.
        return new PanelBinding((LinearLayout) view,
            ProgressBinding.bind(view.findViewById(R.id.commonButtonState)),
            FieldInputBinding.bind(view.findViewById(R.id.inputEmail)),
            FieldInputBinding.bind(view.findViewById(R.id.inputFirsName)),
            FieldInputBinding.bind(view.findViewById(R.id.inputLastName)),
            FieldInputBinding.bind(view.findViewById(R.id.inputPassword)),
            view.findViewById(R.id.textViewGoToConnexion));
    }
}
