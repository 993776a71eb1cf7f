package app.viewmodel.state;

import app.model.Message;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import c.h.c.x.r;

import java.util.List;

import v.p.q;
import v.p.x_2;

/**
 * Holds the cart message list state and its listener registration.
 */
public final class CartStateHolder extends ViewModelHolder {
    /** Stream out any change into the Shopping Cart. */
    public final q<ViewState<List<Message>>> carts = new q<>();

    /** Listener registration of this holder. */
    public r subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public CartStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
