/*
 * Holds the shop detail screen: a button inside a bottom RelativeLayout, a RecyclerView and the
 * toolbar. It is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentShopDetailBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton button;
    /**
     * getFrameLayoutBottom returns this same object, so both names refer to one view.
     */
    public final RelativeLayout relativeLayout;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public FragmentShopDetailBinding(
        ConstraintLayout root,
        MaterialButton button,
        RelativeLayout relativeLayout,
        RecyclerView recyclerView,
        ToolbarBinding toolbar) {
        this.root = root;
        this.button = button;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** The bottom bar around the button (frameLayoutBottom in the layout). */
    public RelativeLayout getFrameLayoutBottom() {
        return relativeLayout;
    }
}
