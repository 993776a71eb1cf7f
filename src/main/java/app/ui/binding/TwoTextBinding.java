package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a title and a message under a ConstraintLayout root.
 */
public final class TwoTextBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView messageText;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The order is root, then title, then message.
     */
    public TwoTextBinding(ConstraintLayout root, TextView titleText, TextView messageText) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
