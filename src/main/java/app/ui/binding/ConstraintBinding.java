/*
 * Holds a ConstraintLayout root together with a nested CheckoutBinding for its content. It is
 * built only through its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final CheckoutBinding contentBinding;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ConstraintBinding(
        ConstraintLayout root,
        CheckoutBinding contentBinding) {
        this.root = root;
        this.contentBinding = contentBinding;
    }
}
