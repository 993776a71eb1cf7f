package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a single TextView.
 */
public final class CaptionBinding implements ViewBinding {

    public final TextView textView;

    @Override
    public TextView getRoot() {
        return this.textView;
    }

    public CaptionBinding(TextView textView) {
        this.textView = textView;
    }
}
