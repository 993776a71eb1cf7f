package app.viewmodel.state;

import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import v.p.q;
import v.p.x_2;

/**
 * Holds the error state; it has no listener registration to remove.
 */
public final class ErrorStateHolder extends ViewModelHolder {
    /** Stream of error states. */
    public final q<ViewState<z.l>> errors = new q<>();

    /**
     * The owning view model is passed to the base holder.
     */
    public ErrorStateHolder(x_2 viewModel) {
        super(viewModel);
    }
}
