/*
 * Binds the settings screen: a ConstraintLayout root with a RecyclerView and a toolbar. inflate
 * creates the layout and finds both child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirivia.auptitpanier.R;

public final class ListPanelBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ListPanelBinding(
        ConstraintLayout root,
        RecyclerView recyclerView,
        ToolbarBinding toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** Inflates the settings screen (fragment_settings): its list and its toolbar. */
    public static ListPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to the inflater. The RecyclerView comes from
        // findViewById unchecked, while ToolbarBinding.bind throws NullPointerException naming the
        // first toolbar view it cannot find.
        View root = inflater.inflate(R.layout.fragment_settings, parent, attachToParent);
        return new ListPanelBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView),
            ToolbarBinding.bind(root.findViewById(R.id.toolbar)));
    }
}
