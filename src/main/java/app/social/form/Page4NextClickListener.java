/*
 * Handles the page-4 next button. It validates the registry it was built with and, if that passes,
 * asks every listener of the presenter, as a FormView, to show part 5.
 */
package app.social.form;

import android.view.View;

import app.client.core.base.PresenterDefaults;
import app.ui.base.BindingHolder;
import app.validation.FieldRegistry;

import java.util.Iterator;
import java.util.Objects;

public final class Page4NextClickListener implements View.OnClickListener {
    public final SocialPage4Builder parent;
    /**
     * This is the registry SocialPage4Builder was invoked on, not the two-element array it builds,
     * so only this registry's result decides whether the page advances.
     */
    public final FieldRegistry registry;

    @Override
    public final void onClick(View view) {
        // Only move on to part 5 when the form validates
        if (!this.registry.validate(false).isValid()) {
            // When validation fails, the handler returns without notifying any listener, so the
            // current part stays on screen.
            FormPresenter formPresenter = this.parent.parent.presenter;
            PresenterDefaults defaults = FormPresenter.defaults;
            Objects.requireNonNull(formPresenter);
            return;
        }
        BindingHolder bindingHolder = this.parent.parent.presenter;
        PresenterDefaults defaults = FormPresenter.defaults;
        // Each listener is cast to FormView. A listener of any other type would throw
        // ClassCastException at this loop.
        Iterator it = bindingHolder.listeners.iterator();
        while (it.hasNext()) {
            ((FormPresenter.FormView) it.next()).showPart(SocialPart.PART5);
        }
    }

    public Page4NextClickListener(SocialPage4Builder socialPage4Builder, FieldRegistry fieldRegistry) {
        this.parent = socialPage4Builder;
        this.registry = fieldRegistry;
    }
}
