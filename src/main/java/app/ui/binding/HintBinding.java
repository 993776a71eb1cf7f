package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single TextView.
 */
public final class HintBinding implements ViewBinding {

    public final TextView textView;

    @Override
    public View getRoot() {
        return this.textView;
    }

    public HintBinding(TextView textView) {
        this.textView = textView;
    }
}
