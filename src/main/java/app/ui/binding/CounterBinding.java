package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single TextView.
 */
public final class CounterBinding implements ViewBinding {

    public final TextView root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public CounterBinding(TextView textView) {
        this.root = textView;
    }
}
