package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.user.User;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import com.google.firebase.firestore.ListenerRegistration;

/**
 * Holds the user state, user events and the listener registration.
 */
public final class UserFeature extends ViewModelHolder {
    /** Stream of [User] states. */
    public final MutableLiveData<ViewState<User>> user = new MutableLiveData<>();

    /** Stream of generic user events. */
    public final MutableLiveData<ViewState<kotlin.Unit>> events = new MutableLiveData<>();

    /** Listener registration of this holder. */
    public ListenerRegistration subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public UserFeature(ViewModel viewModel) {
        // user and events both start with no value, and subscription is null. A stored Firestore
        // registration stays active until remove() is called.
        super(viewModel);
    }
}
