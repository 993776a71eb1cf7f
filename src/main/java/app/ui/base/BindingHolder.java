/*
 * Base for screen holders: keeps a view binding, caches its root view once at construction, and
 * exposes that root's Context plus a set of listeners for subclasses to fill.
 */
package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.HashSet;

public abstract class BindingHolder<VIEW_BINDING_TYPE extends ViewBinding, LISTENER_TYPE> {

    public final VIEW_BINDING_TYPE binding;
    public final View rootView;
    /**
     * A HashSet keeps one entry per equal listener, so adding the same listener twice has no
     * effect, and it gives no defined iteration order.
     */
    public final HashSet<LISTENER_TYPE> listeners = new HashSet<>();

    public BindingHolder(@NonNull VIEW_BINDING_TYPE binding) {
        this.binding = binding;
        this.rootView = binding.getRoot();
    }

    public final Context getContext() {
        return this.rootView.getContext();
    }
}
