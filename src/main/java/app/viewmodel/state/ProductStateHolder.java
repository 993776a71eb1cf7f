package app.viewmodel.state;

import app.model.UserBookings;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import c.h.c.x.r;

import v.p.q;
import v.p.x_2;

/**
 * Holds the user bookings state and its listener registration.
 */
public final class ProductStateHolder extends ViewModelHolder {
    /** Stream of [UserBookings] states. */
    public final q<ViewState<UserBookings>> product = new q<>();

    /** Listener registration of this holder. */
    public r subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public ProductStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
