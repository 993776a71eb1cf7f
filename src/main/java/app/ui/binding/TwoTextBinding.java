/*
 * Inflates and binds the booking hour option row: a ConstraintLayout root with two texts, one for
 * a full slot and one for the slot's hour.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.mirivia.auptitpanier.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView messageText;

    @Override
    public View getRoot() {
        return this.root;
    }

    public TwoTextBinding(ConstraintLayout root, TextView titleText, TextView messageText) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand when asked, so root is the row itself and the cast
        // below holds.
        View root = inflater.inflate(R.layout.viewholder_booking_option_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // titleText is bound to textViewSlotFull and messageText to textViewSlotHour, following
        // constructor order.
        return new TwoTextBinding((ConstraintLayout) root,
                BindingViews.<TextView>require(root, R.id.textViewSlotFull),
                BindingViews.<TextView>require(root, R.id.textViewSlotHour));
    }
}
