package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import kotlin.Unit;

/**
 * Holds message states; it has no listener registration to remove.
 */
public final class MessageStateHolder extends ViewModelHolder {
    /** Stream of message states. */
    public final MutableLiveData<ViewState<Unit>> messages = new MutableLiveData<>();

    /**
     * The owning view model is passed to the base holder.
     */
    public MessageStateHolder(ViewModel viewModel) {
        super(viewModel);
    }
}
