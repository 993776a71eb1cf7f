/*
 * Holds the bookings state stream and the Firestore listener registration that feeds it.
 * MainViewModel combines the stream and, in onCleared, removes the registration.
 */
package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.UserBookings;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import com.google.firebase.firestore.ListenerRegistration;

public final class BookingFeature extends ViewModelHolder {
    /** Stream of [UserBookings] states. */
    public final MutableLiveData<ViewState<UserBookings>> bookings = new MutableLiveData<>();

    /** Listener registration of this holder. */
    public ListenerRegistration subscription;

    /**
     * Hands the owning ViewModel to the base holder.
     */
    public BookingFeature(ViewModel viewModel) {
        super(viewModel);
    }
}
