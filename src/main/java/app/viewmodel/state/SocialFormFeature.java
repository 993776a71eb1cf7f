package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

/**
 * Holds submission states; it has no listener registration to remove.
 */
public final class SocialFormFeature extends ViewModelHolder {
    /** Stream of submission states. */
    public final MutableLiveData<ViewState<kotlin.Unit>> submission = new MutableLiveData<>();

    /**
     * The owning view model is passed to the base holder.
     */
    public SocialFormFeature(ViewModel viewModel) {
        // submission starts with no value. Observers receive nothing until the first submission
        // state is posted.
        super(viewModel);
    }
}
