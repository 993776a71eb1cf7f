package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single TextView.
 */
public final class ViewholderHoursTitleBinding implements ViewBinding {

    public final TextView textView;

    @Override
    public View getRoot() {
        return this.textView;
    }

    /** The root view as its own type (the callers' name). */
    public final TextView root;

    public ViewholderHoursTitleBinding(TextView textView) {
        this.textView = textView;
        // root and textView are the same view under two names.
        this.root = textView;
    }

    /** Binds viewholder_hours_title (a single TextView). */
    public static ViewholderHoursTitleBinding bind(View view) {
        // The layout's root must itself be the TextView, otherwise this cast throws
        // ClassCastException.
        return new ViewholderHoursTitleBinding((TextView) view);
    }
}
