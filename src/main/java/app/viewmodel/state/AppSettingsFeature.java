package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.AppSettings;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import com.google.firebase.firestore.ListenerRegistration;

/**
 * Holds the app-wide settings state and its listener registration.
 */
public final class AppSettingsFeature extends ViewModelHolder {
    /** Stream of [AppSettings] states. */
    public final MutableLiveData<ViewState<AppSettings>> appSettings = new MutableLiveData<>();

    /** Listener registration of this holder. */
    public ListenerRegistration subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public AppSettingsFeature(ViewModel viewModel) {
        // The holder starts empty: appSettings has no value and subscription is null. A Firestore
        // registration stays active until remove() is called on it.
        super(viewModel);
    }
}
