/*
 * Holds a booking list row: a ConstraintLayout root, an image and two texts. Each kept view is
 * also exposed under its view-id name, and both fields hold the same object. It is built only
 * through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewholderBookingBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    /** The same views under their view ids (the booking list's names). */
    public final ImageView imageViewCancel;
    public final TextView textViewBookingDate;
    public final TextView textViewShopName;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ViewholderBookingBinding(
        ConstraintLayout root,
        ImageView imageView,
        ImageView imageViewLogo,
        LinearLayout linearLayout,
        TextView titleText,
        TextView subtitleText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The aliases follow constructor order: imageView is imageViewCancel, titleText is
        // textViewBookingDate and subtitleText is textViewShopName.
        this.imageViewCancel = imageView;
        this.textViewBookingDate = titleText;
        this.textViewShopName = subtitleText;
    }
}
