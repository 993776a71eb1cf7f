package app.core.view;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.base.ToolbarHolder;

/**
 * Base of the screen views built on a binding with the shared toolbar. The social form's page
 * builders reach their screen (SocialFormView) through this type.
 */
public abstract class BaseView<VIEW_BINDING_TYPE extends ViewBinding, LISTENER_TYPE extends ToolbarHolder.ToolbarListener>
    extends ToolbarHolder<VIEW_BINDING_TYPE, LISTENER_TYPE> {

    /**
     * Adds no state of its own; the binding goes straight to ToolbarHolder.
     */
    protected BaseView(@NonNull VIEW_BINDING_TYPE binding) {
        super(binding);
    }
}
