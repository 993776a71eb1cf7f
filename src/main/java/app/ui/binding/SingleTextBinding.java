/*
 * Inflates and wraps the booking day option row, whose root is a single TextView, stored as both
 * textView and root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.mirivia.auptitpanier.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

    public final TextView textView;

    /** The root view as its own type (the callers' name). */
    public final TextView root;

    @Override
    public View getRoot() {
        return this.textView;
    }

    public SingleTextBinding(TextView textView) {
        this.textView = textView;
        this.root = textView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added by hand when attachToParent is true, so the
        // returned root is always the TextView and never the parent.
        View root = inflater.inflate(R.layout.viewholder_booking_option_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SingleTextBinding((TextView) root);
    }
}
