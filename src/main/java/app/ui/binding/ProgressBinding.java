/*
 * Binds a block with a LinearLayout root containing a content ConstraintLayout, a progress bar, a
 * title text and an error text. contentLayout and constraintLayout hold the same object. bind is
 * the checked factory: it either returns a complete binding or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

public final class ProgressBinding implements ViewBinding {

    public final LinearLayout root;
    public final ConstraintLayout contentLayout;
    /** The same content layout, under its view id (the callers' name). */
    public final ConstraintLayout constraintLayout;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView errorText;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ProgressBinding(
        LinearLayout root,
        ConstraintLayout contentLayout,
        ProgressBar progressBar,
        TextView titleText,
        TextView errorText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.constraintLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.errorText = errorText;
    }

    public static ProgressBinding bind(View view) {
        // id always holds the next view being looked for, and each branch runs only if the
        // previous view was found. For example, when the progress bar is missing, id is still
        // R.id.progressBar at the throw, so the message names that view.
        int id = R.id.constraintLayout;
        ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
        if (layout != null) {
            id = R.id.progressBar;
            ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressBar);
            if (bar != null) {
                id = R.id.textView;
                TextView titleText = (TextView) view.findViewById(R.id.textView);
                if (titleText != null) {
                    id = R.id.textViewError;
                    TextView errorText = (TextView) view.findViewById(R.id.textViewError);
                    if (errorText != null) {
                        return new ProgressBinding((LinearLayout) view, layout, bar, titleText, errorText);
                    }
                }
            }
        }

        // getResourceName gives the full name of the first missing id, ending in id/ and the
        // view's name. It is reported as a NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
