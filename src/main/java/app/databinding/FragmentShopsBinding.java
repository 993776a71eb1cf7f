/*
 * Binds the shops screen layout once and exposes its views as fields, so callers never look ids up
 * themselves. inflate builds the view tree and hands it to bind. bind looks each required view up
 * in turn and fails at the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ToolbarBinding;

import com.google.android.material.button.MaterialButton;
import com.mirivia.auptitpanier.R;

/**
 * Binding of fragment_shops: the toolbar, the list and map panes, and the button switching them.
 */
public final class FragmentShopsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonSwitchScreen;
    @NonNull
    public final FrameLayout frameLayoutShopsList;
    @NonNull
    public final FrameLayout frameLayoutShopsMap;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private: instances come only from bind, after every view has been found.
     */
    private FragmentShopsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonSwitchScreen,
            @NonNull FrameLayout frameLayoutShopsList, @NonNull FrameLayout frameLayoutShopsMap,
            @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
        this.root = root;
        this.buttonSwitchScreen = buttonSwitchScreen;
        this.frameLayoutShopsList = frameLayoutShopsList;
        this.frameLayoutShopsMap = frameLayoutShopsMap;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so bind sees the
        // layout's own root either way; passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws naming the first view of the layout that is missing. */
    @NonNull
    public static FragmentShopsBinding bind(@NonNull View root) {
        // id is set before each lookup, so on a failure it still names the view just missed.
        int id = R.id.buttonSwitchScreen;
        MaterialButton buttonSwitchScreen = root.findViewById(id);
        if (buttonSwitchScreen != null) {
            id = R.id.frameLayoutShopsList;
            FrameLayout frameLayoutShopsList = root.findViewById(id);
            if (frameLayoutShopsList != null) {
                id = R.id.frameLayoutShopsMap;
                FrameLayout frameLayoutShopsMap = root.findViewById(id);
                if (frameLayoutShopsMap != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = root.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        // Found as a plain View and given to ToolbarBinding.bind, which builds the
                        // nested binding.
                        View toolbar = root.findViewById(id);
                        if (toolbar != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            return new FragmentShopsBinding((ConstraintLayout) root, buttonSwitchScreen,
                                    frameLayoutShopsList, frameLayoutShopsMap, recyclerView, ToolbarBinding.bind(toolbar));
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name in
        // package:id/entry form, for example one ending in id/recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
