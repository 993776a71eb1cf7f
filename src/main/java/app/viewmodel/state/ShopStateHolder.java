package app.viewmodel.state;

import app.model.user.User;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import c.h.c.x.r;

import v.p.q;
import v.p.x_2;

/**
 * Holds the user state, shop events and the listener registration.
 */
public final class ShopStateHolder extends ViewModelHolder {
    /** Stream of [User] states. */
    public final q<ViewState<User>> shop = new q<>();

    /** Stream of generic Shop events. */
    public final q<ViewState<z.l>> events = new q<>();

    /** Listener registration of this holder. */
    public r subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public ShopStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
