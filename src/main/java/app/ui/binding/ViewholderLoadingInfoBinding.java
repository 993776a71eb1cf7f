/*
 * Holds a ConstraintLayout root and one TextView, and is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewholderLoadingInfoBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView textView;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ViewholderLoadingInfoBinding(ConstraintLayout root, ProgressBar progressBar, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
