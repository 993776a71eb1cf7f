package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single TextView.
 */
public final class ViewholderExceptionBinding implements ViewBinding {

    public final TextView textView;
    /** The root view as its own type (the callers' name). */
    public final TextView root;

    @Override
    public TextView getRoot() {
        return this.textView;
    }

    public ViewholderExceptionBinding(TextView textView) {
        this.textView = textView;
        // root and textView are one view. getRoot returns it typed as TextView rather than View.
        this.root = textView;
    }
}
