package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single TextView.
 */
public final class SingleTextBinding implements ViewBinding {

    public final TextView textView;

    @Override
    public View getRoot() {
        return this.textView;
    }

    public SingleTextBinding(TextView textView) {
        this.textView = textView;
    }
}
