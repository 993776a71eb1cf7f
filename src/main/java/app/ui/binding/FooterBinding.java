package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that nests a progress header and two field-input panels, with title and message text.
 */
public final class FooterBinding implements ViewBinding {

    public final LinearLayout root;
    public final ProgressBinding headerBinding;
    public final FieldInputBinding leftPanel;
    public final FieldInputBinding rightPanel;
    public final TextView titleText;
    public final TextView messageText;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The left and right panels are separate FieldInputBinding instances of the same type.
     */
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
    }
}
