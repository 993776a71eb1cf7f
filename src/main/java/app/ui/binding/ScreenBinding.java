package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Full-screen binding: progress header, sidebar, two panels, a list, nested status and action
 * bindings, divider and spacer views, and the toolbar.
 */
public final class ScreenBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ProgressBinding header;
    public final DetailBinding2 sidebar;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final RecyclerView recyclerView;
    public final RootLinearBinding statusView;
    public final ScrollFormBinding actionView;
    public final View dividerView;
    public final View spacerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ToolbarBinding toolbar;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * There are thirteen positional arguments, several of the same type; swapping two
     * LinearLayout, View or TextView arguments still compiles but binds the wrong views.
     */
    public ScreenBinding(
        ConstraintLayout root,
        ProgressBinding header,
        DetailBinding2 sidebar,
        LinearLayout topPanel,
        LinearLayout bottomPanel,
        RecyclerView recyclerView,
        RootLinearBinding statusView,
        ScrollFormBinding actionView,
        View dividerView,
        View spacerView,
        TextView titleText,
        TextView subtitleText,
        ToolbarBinding toolbar) {
        this.root = root;
        this.header = header;
        this.sidebar = sidebar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
