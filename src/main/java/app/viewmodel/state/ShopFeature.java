/*
 * Holds the shop list state stream and the Firestore listener registration that feeds it.
 * MainViewModel combines the stream and, in onCleared, removes the registration.
 */
package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Shop;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

public final class ShopFeature extends ViewModelHolder {
    /** Stream of [Shop] list states. */
    public final MutableLiveData<ViewState<List<Shop>>> shops = new MutableLiveData<>();

    /** Listener registration of this holder. */
    public ListenerRegistration subscription;

    /**
     * Hands the owning ViewModel to the base holder.
     */
    public ShopFeature(ViewModel viewModel) {
        super(viewModel);
    }
}
