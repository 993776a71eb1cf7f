package app.viewmodel.state;

import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import v.p.q;
import v.p.x_2;

/**
 * Holds message states; it has no listener registration to remove.
 */
public final class MessageStateHolder extends ViewModelHolder {
    /** Stream of message states. */
    public final q<ViewState<z.l>> messages = new q<>();

    /**
     * The owning view model is passed to the base holder.
     */
    public MessageStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
