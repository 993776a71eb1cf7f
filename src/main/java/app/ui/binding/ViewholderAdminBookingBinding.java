/*
 * Binds a row of an admin booking list: an image and two texts in a ConstraintLayout. Getters
 * return the fields under the layout's id names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewholderAdminBookingBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ViewholderAdminBookingBinding(
        ConstraintLayout root,
        ImageView imageView,
        TextView titleText,
        TextView subtitleText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Binds viewholder_admin_booking (ids in the constructor's order). */
    public static ViewholderAdminBookingBinding bind(View view) {
        // No view is checked, so any missing id leaves that field null. The ids match the
        // constructor order: the distribute-bookings image, textViewTitle, then textViewHours.
        return new ViewholderAdminBookingBinding((ConstraintLayout) view,
            view.findViewById(com.mirivia.auptitpanier.R.id.imageViewDistributeBookings),
            view.findViewById(com.mirivia.auptitpanier.R.id.textViewTitle),
            view.findViewById(com.mirivia.auptitpanier.R.id.textViewHours));
    }

    /**
     * getTextViewTitle, getTextViewHours and getImageViewDistributeBookings return titleText,
     * subtitleText and imageView in turn.
     */
    public TextView getTextViewTitle() {
        return titleText;
    }

    public TextView getTextViewHours() {
        return subtitleText;
    }

    public ImageView getImageViewDistributeBookings() {
        return imageView;
    }
}
