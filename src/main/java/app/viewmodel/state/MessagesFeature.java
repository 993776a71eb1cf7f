package app.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.Message;
import app.ui.ViewState;
import app.ui.viewmodel.ViewModelHolder;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;

/**
 * Holds the news message list state and its listener registration.
 */
public final class MessagesFeature extends ViewModelHolder {
    /** Stream of [Message] list states. */
    public final MutableLiveData<ViewState<List<Message>>> messages = new MutableLiveData<>();

    /** Listener registration of this holder. */
    public ListenerRegistration subscription;

    /**
     * The owning view model is passed to the base holder.
     */
    public MessagesFeature(ViewModel viewModel) {
        // messages starts with no value and subscription is null. Any Firestore registration
        // stored here keeps firing until remove() is called.
        super(viewModel);
    }
}
