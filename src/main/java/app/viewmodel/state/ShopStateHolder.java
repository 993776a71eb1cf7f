package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.user.User;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Unit;

/**
 * Holds the user state, shop events and the listener registration.
 */
public final class ShopStateHolder extends ViewModelHolder {
    /** Stream of [User] states. */
    public final MutableLiveData<ViewState<User>> shop = new MutableLiveData<>();

    /** Stream of generic Shop events. */
    public final MutableLiveData<ViewState<Unit>> events = new MutableLiveData<>();

    /** Listener registration of this holder. */
    public ListenerRegistration subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public ShopStateHolder(ViewModel viewModel) {
        super(viewModel);
    }
}
