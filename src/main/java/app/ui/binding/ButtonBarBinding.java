package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a LinearLayout that holds OK and cancel buttons.
 */
public final class ButtonBarBinding implements ViewBinding {

    public final LinearLayout root;
    public final MaterialButton okButton;
    public final MaterialButton cancelButton;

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
    }
}
