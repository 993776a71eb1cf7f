/*
 * ViewModel that owns one holder per feature, each built with this ViewModel, and merges their
 * LiveData streams into two screen states. The constructor wires MediatorLiveData sources that
 * rebuild a tuple whenever an input emits, then maps the tuple to NewsScreenInfo or
 * BookingRequiredInfo. onCleared sets streams to null and removes the Firestore listener
 * registrations held by the user, bookings, shops and messages holders.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.booking.adapter.BookingRequiredInfo;
import app.news.NewsScreenInfo;
import app.tabs.TabsView.Tab;
import app.viewmodel.state.BookProcessFeature;
import app.viewmodel.state.MessagesFeature;
import app.viewmodel.state.GDPRFeature;
import app.viewmodel.state.ShopFeature;
import app.viewmodel.state.BookingFeature;
import app.viewmodel.state.AppSettingsFeature;
import app.viewmodel.state.UserFeature;
import app.viewmodel.state.UserAuthenticatedFeature;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Triple;

/** Represent the Main "App"-like [ViewModel] subclass. */
public final class MainViewModel extends ViewModel {

    /**
     * Field initializers run before the constructor body, so every holder and its LiveData already
     * exists when the combined sources are wired.
     */
    public final UserAuthenticatedFeature profileHolder = new UserAuthenticatedFeature(this);

    public final UserFeature userHolder = new UserFeature(this);

    public final BookingFeature bookingsHolder = new BookingFeature(this);

    public final BookProcessFeature bookProcessFeature = new BookProcessFeature(this);

    public final AppSettingsFeature appSettingsHolder = new AppSettingsFeature(this);

    public final GDPRFeature gdprHolder = new GDPRFeature(this);

    public final ShopFeature shopsHolder = new ShopFeature(this);

    public final MessagesFeature messagesHolder = new MessagesFeature(this);

    /** Stream of [Tab] requests. */
    public final MutableLiveData<Tab> requestedTab = new MutableLiveData<>();

    /** Combined messages, bookings and user state. */
    public final LiveData<NewsScreenInfo> newsInfo;

    /** Combined user, book process, bookings and shops state. */
    public final LiveData<BookingRequiredInfo> bookingRequiredInfo;

    public MainViewModel() {
        LiveData messages = messagesHolder.messages;
        LiveData bookings = bookingsHolder.bookings;
        LiveData user = userHolder.user;
        MediatorLiveData<Triple> newsSource = new MediatorLiveData<>();
        // The source callbacks call getValue() on the triple, so seeding it with the current
        // values keeps those calls from throwing NullPointerException. setValue here means the
        // ViewModel must be built on the main thread.
        newsSource.setValue(new Triple<>(messages.getValue(), bookings.getValue(), user.getValue()));
        // Each input replaces its own slot and keeps the other two.
        newsSource.addSource(messages, value -> newsSource.setValue(new Triple<>(value, newsSource.getValue().getSecond(), newsSource.getValue().getThird())));
        newsSource.addSource(bookings, value -> newsSource.setValue(new Triple<>(newsSource.getValue().getFirst(), value, newsSource.getValue().getThird())));
        newsSource.addSource(user, value -> newsSource.setValue(new Triple<>(newsSource.getValue().getFirst(), newsSource.getValue().getSecond(), value)));
        // The mapper turns each combined triple into the news screen state.
        newsInfo = Transformations.map(newsSource, new NewsInfoMapper<>());

        // The user and bookings streams feed both combined sources, so one change updates both
        // screen states.
        LiveData listUser = userHolder.user;
        LiveData pullState = bookProcessFeature.pullStateLiveData;
        LiveData listBookings = bookingsHolder.bookings;
        LiveData shops = shopsHolder.shops;
        MediatorLiveData<Tuple4> bookingSource = new MediatorLiveData<>();
        // The four slots are ordered user, pull state, bookings, shops; BookingInfoMapper reads them
        // in that order.
        bookingSource.setValue(new Tuple4<>(listUser.getValue(), pullState.getValue(), listBookings.getValue(), shops.getValue()));
        bookingSource.addSource(listUser, value -> bookingSource.setValue(new Tuple4<>(value, bookingSource.getValue().second, bookingSource.getValue().third, bookingSource.getValue().fourth)));
        bookingSource.addSource(pullState, value -> bookingSource.setValue(new Tuple4<>(bookingSource.getValue().first, value, bookingSource.getValue().third, bookingSource.getValue().fourth)));
        bookingSource.addSource(listBookings, value -> bookingSource.setValue(new Tuple4<>(bookingSource.getValue().first, bookingSource.getValue().second, value, bookingSource.getValue().fourth)));
        // Example: when shops emits, only the fourth slot changes, and the mapper sees the latest
        // user, pull state and bookings kept from earlier emissions.
        bookingSource.addSource(shops, value -> bookingSource.setValue(new Tuple4<>(bookingSource.getValue().first, bookingSource.getValue().second, bookingSource.getValue().third, value)));
        // Map also emits the mapper's null results, so observers of bookingRequiredInfo get null
        // until enough inputs are ready.
        bookingRequiredInfo = Transformations.map(bookingSource, new BookingInfoMapper<>());
    }

    /** Clears the held states and removes the registered listeners. */
    @Override
    public void onCleared() {
        // Every reset here uses setValue, which LiveData allows only on the main thread.
        profileHolder.liveData.setValue(null);
        userHolder.user.setValue(null);
        ListenerRegistration userSubscription = userHolder.subscription;
        // The registration is removed before the field is set to null, so Firestore stops calling
        // the listener and the holder keeps no reference to it.
        if (userSubscription != null) {
            userSubscription.remove();
        }
        userHolder.subscription = null;
        bookingsHolder.bookings.setValue(null);
        ListenerRegistration bookingsSubscription = bookingsHolder.subscription;
        if (bookingsSubscription != null) {
            bookingsSubscription.remove();
        }
        bookingsHolder.subscription = null;
        // The book process holder has no registration to remove here; only its pull state is
        // cleared.
        bookProcessFeature.pullStateLiveData.setValue(null);
        ListenerRegistration shopsSubscription = shopsHolder.subscription;
        if (shopsSubscription != null) {
            shopsSubscription.remove();
        }
        shopsHolder.subscription = null;
        shopsHolder.shops.setValue(null);
        messagesHolder.messages.setValue(null);
        ListenerRegistration messagesSubscription = messagesHolder.subscription;
        if (messagesSubscription != null) {
            messagesSubscription.remove();
        }
        messagesHolder.subscription = null;
    }
}
