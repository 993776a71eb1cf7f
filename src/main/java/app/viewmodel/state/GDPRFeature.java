package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

/**
 * Holds the deletion state; it has no listener registration to remove.
 */
public final class GDPRFeature extends ViewModelHolder {
    /** Stream of deletion states. */
    public final MutableLiveData<ViewState<kotlin.Unit>> accountDeletion = new MutableLiveData<>();

    /**
     * The owning view model is passed to the base holder.
     */
    public GDPRFeature(ViewModel viewModel) {
        // accountDeletion starts with no value. Observers receive nothing until a deletion state
        // is posted.
        super(viewModel);
    }
}
