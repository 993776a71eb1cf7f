package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.mirivia.auptitpanier.R;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding where only the root is kept.
 */
public final class EmptyBinding implements ViewBinding {

    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The image view argument is accepted but not stored.
     */
    public EmptyBinding(ConstraintLayout root, ImageView imageView) {
        this.root = root;
    }

    public static EmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_booking_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmptyBinding((ConstraintLayout) root,
                BindingViews.<ImageView>require(root, R.id.imageViewInstruction));
    }
}
