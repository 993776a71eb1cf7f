package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

/**
 * Binding whose root is a single TextView.
 */
public final class TitleBinding implements ViewBinding {

    public final TextView textView;
    /** The root view as its own type (the callers' name). */
    public final TextView root;

    @Override
    public TextView getRoot() {
        return this.textView;
    }

    public TitleBinding(TextView textView) {
        this.textView = textView;
        this.root = textView;
    }

    /** Inflates a settings row (viewholder_action_setting), whose root is the TextView. */
    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_action_setting, parent, attachToParent);
        return new TitleBinding((TextView) root);
    }
}
