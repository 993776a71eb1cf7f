/*
 * Holds a list screen's root, its RecyclerView, a title text and the toolbar. It is built only
 * through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    /**
     * getTextViewShopName returns this same view, so the shop name and titleText are one TextView.
     */
    public final TextView titleText;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ListBinding(
        ConstraintLayout root,
        LinearLayout linearLayout,
        RecyclerView recyclerView,
        TextView titleText,
        ToolbarBinding toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /** The shop name above the list (textViewShopName in the layout). */
    public TextView getTextViewShopName() {
        return titleText;
    }
}
