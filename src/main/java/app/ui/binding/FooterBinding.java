/*
 * Binds the sign-in section of the auth layout: a progress-button block, two input fields and two
 * text links. Every view is stored twice, once under a generic field and once under its layout id,
 * and both fields hold the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

public final class FooterBinding implements ViewBinding {

    public final LinearLayout root;
    public final ProgressBinding headerBinding;
    public final FieldInputBinding leftPanel;
    public final FieldInputBinding rightPanel;
    public final TextView titleText;
    public final TextView messageText;
    // The same views under their layout ids (fragment_auth), as the auth screen reads them.
    public final ProgressBinding commonButtonState;
    public final FieldInputBinding inputEmail;
    public final FieldInputBinding inputPassword;
    public final TextView textViewGoToSubscription;
    public final TextView textViewPasswordForgotten;

    @Override
    public View getRoot() {
        return this.root;
    }

    public FooterBinding(
        LinearLayout root,
        ProgressBinding headerBinding,
        FieldInputBinding leftPanel,
        FieldInputBinding rightPanel,
        TextView titleText,
        TextView messageText) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.messageText = messageText;
        // Each alias is copied from its generic field, so both names always refer to the same
        // view, whichever one a screen reads.
        this.commonButtonState = headerBinding;
        this.inputEmail = leftPanel;
        this.inputPassword = rightPanel;
        this.textViewGoToSubscription = titleText;
        this.textViewPasswordForgotten = messageText;
    }

    /** Binds the sign-in part of fragment_auth (its root is the LinearLayout). */
    public static FooterBinding bind(View view) {
        // The cast fails with ClassCastException for any root that is not a LinearLayout. The
        // nested blocks are bound by their own bind methods. The two TextViews come straight from
        // findViewById without a check, so a missing id leaves that field null.
        return new FooterBinding((LinearLayout) view,
            ProgressBinding.bind(view.findViewById(R.id.commonButtonState)),
            FieldInputBinding.bind(view.findViewById(R.id.inputEmail)),
            FieldInputBinding.bind(view.findViewById(R.id.inputPassword)),
            view.findViewById(R.id.textViewGoToSubscription),
            view.findViewById(R.id.textViewPasswordForgotten));
    }
}
