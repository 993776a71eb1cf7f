package app.ui.binding;

import android.view.View;

/**
 * Lookup shared by the bindings' bind methods: a missing view fails with its resource name.
 */
final class BindingViews {

    private BindingViews() {
    }

    /**
     * Unchecked cast: a view of another type fails with ClassCastException at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName throws Resources.NotFoundException when the id is not a resource at
            // all.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (V) view;
    }
}
