/*
 * Inflates a booking instruction row and keeps its ConstraintLayout root, built through inflate or
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.mirivia.auptitpanier.R;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewholderBookingInstructionBinding implements ViewBinding {

    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ViewholderBookingInstructionBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
    }

    public static ViewholderBookingInstructionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to the parent only when attachToParent is true, so the value
        // cast to ConstraintLayout is always the row's own root.
        View root = inflater.inflate(R.layout.viewholder_booking_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewholderBookingInstructionBinding((ConstraintLayout) root,
                BindingViews.<ImageView>require(root, R.id.imageViewInstruction));
    }
}
