package app.viewmodel.state;

import app.model.AppSettings;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import c.h.c.x.r;

import v.p.q;
import v.p.x_2;

/**
 * Holds the review-related settings state and its listener registration.
 */
public final class ReviewStateHolder extends ViewModelHolder {
    /** Stream of [AppSettings] states. */
    public final q<ViewState<AppSettings>> reviews = new q<>();

    /** Listener registration of this holder. */
    public r subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public ReviewStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
