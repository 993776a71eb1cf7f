package app.viewmodel.state;

import app.model.Shop;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import c.h.c.x.r;

import java.util.List;

import v.p.q;
import v.p.x_2;

/**
 * Holds the shop list state and its listener registration.
 */
public final class OrderStateHolder extends ViewModelHolder {
    /** Stream of [Shop] list states. */
    public final q<ViewState<List<Shop>>> orders = new q<>();

    /** Listener registration of this holder. */
    public r subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public OrderStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
