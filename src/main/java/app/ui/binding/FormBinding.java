/*
 * Holds the views of a form-like screen: a button, an inner container, a frame, a list and a
 * nested toolbar. It is built only through its constructor, so the caller supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Button button;
    public final ConstraintLayout container;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    /**
     * Nested toolbar binding, the type that ToolbarHolder.getToolbarBinding returns.
     */
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public FormBinding(
        ConstraintLayout root,
        Button button,
        ConstraintLayout container,
        FrameLayout frameLayout,
        RecyclerView recyclerView,
        ToolbarBinding toolbar) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
