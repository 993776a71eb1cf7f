/*
 * Ties the Firestore listeners behind several view-model features to the activity lifecycle and to
 * the profile LiveData. The constructor registers this object as a permanent profile observer, and
 * destroy removes it. start and stop set the subscribed flag and open or close the streams;
 * onChanged acts on profile changes only while that flag is set. Shared streams (announcements,
 * shops, app settings) run whenever the profile is fetched, and user streams (bookings, user
 * document) run only for a LoggedUser. Each subscribe step first removes that feature's previous
 * registration, then marks its LiveData as Loading while keeping the last value.
 */
package com.mirivia.auptitpanier;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import app.booking.data.ShopRepository;
import app.model.UserBookings;
import app.model.user.User;
import app.model.user.LoggedUser;
import app.ui.ActivityCompositionRoot;
import app.ui.ViewState;
import app.usecase.UserUseCase;
import app.viewmodel.MainViewModel;
import app.viewmodel.state.MessagesFeature;
import app.viewmodel.state.ShopFeature;
import app.viewmodel.state.BookingFeature;
import app.viewmodel.state.AppSettingsFeature;
import app.viewmodel.state.UserFeature;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SubscribeContentsLifecycleObserver implements LifecycleObserver, Observer<Object> {
    /**
     * True between ON_START and ON_STOP. While it is false, onChanged ignores profile updates, so
     * no listeners open for a stopped screen.
     */
    public boolean subscribed;
    /**
     * Supplies the view model, the activity handed to each listener, and the shared storage
     * repository.
     */
    public final ActivityCompositionRoot root;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        subscribed = true;

        // The profile must be read here because observeForever delivers its first value in the
        // constructor, while subscribed is still false. Without this step, a profile that was
        // already fetched would open nothing until it changed again.
        ViewState profileState = root.getViewModel().profileHolder.liveData.getValue();
        if (profileState instanceof ViewState.Fetched) {
            subscribeSharedStreams();

            Object data = ((ViewState.Fetched) profileState).value;
            if (data instanceof LoggedUser) {
                // User-specific streams need a LoggedUser; any other fetched value gets only the
                // shared streams.
                subscribeUserStreams(((LoggedUser) data));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        subscribed = false;

        // Both groups close on stop. unsubscribeUserStreams keeps the cached user data if the
        // profile still holds a LoggedUser.
        unsubscribeSharedStreams();
        unsubscribeUserStreams();
    }

    /**
     * Profile-state observer: a fetched value subscribes shared streams, and user streams too when
     * it is a LoggedUser; any other state drops the shared streams.
     */
    @Override
    public void onChanged(Object o) {
        // A null value passes this cast, logs as "null" and is treated like any non-fetched state.
        ViewState profileState = (ViewState) o;
        Timber.tag("UserAuthenticated").d(Objects.toString(profileState));

        if (subscribed) {
            if (profileState instanceof ViewState.Fetched) {
                subscribeSharedStreams();

                Object data = ((ViewState.Fetched) profileState).value;
                if (data instanceof LoggedUser) {
                    subscribeUserStreams(((LoggedUser) data));
                    return;
                }
            } else {
                // Loading, error and null profile states all close the announcement, shop and
                // settings listeners.
                unsubscribeSharedStreams();
            }

            // Reached for non-fetched states and for fetched values that are not a LoggedUser;
            // both leave no user streams running.
            unsubscribeUserStreams();
        }
    }

    public SubscribeContentsLifecycleObserver(ActivityCompositionRoot root) {
        Intrinsics.checkNotNullParameter(root, "compositionRoot");

        this.root = root;

        MainViewModel viewModel = root.getViewModel();
        // observeForever is not tied to any lifecycle, so the registration lasts until destroy
        // removes it. Until then the profile LiveData keeps a reference to this observer and to
        // its root.
        viewModel.profileHolder.liveData.observeForever(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        MainViewModel viewModel = root.getViewModel();
        viewModel.profileHolder.liveData.removeObserver(this);
    }

    public final void subscribeSharedStreams() {
        // Messages
        MessagesFeature messagesFeature = root.getViewModel().messagesHolder;
        AppCompatActivity activity = root.activity;
        ShopRepository repository = root.appCompositionRoot.storage;
        Intrinsics.checkNotNullParameter(repository, "provider");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.tag("MessagesFeature").d("subscribe messages");

        // Every fetched profile emission calls this method again. Removing the old registration
        // first means the listener is replaced rather than stacked.
        ListenerRegistration subscription = messagesFeature.subscription;
        if (subscription != null) {
            subscription.remove();
        }

        MutableLiveData messageData = messagesFeature.messages;
        ViewState messageViewState = (ViewState) messageData.getValue();
        // The Loading state carries the previous list, or null if there was none, so the screen
        // can keep its old content while new data arrives.
        messageData.setValue(new ViewState.Loading<>(messageViewState == null ? null : (List) messageViewState.getValue(), null, 2));

        MutableLiveData messageLiveData = messagesFeature.messages;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messageLiveData, "liveData");

        // The returned registration is stored so that the next subscribe call or
        // unsubscribeSharedStreams can remove it.
        messagesFeature.subscription = repository.observeAnnouncements(activity, messageLiveData);

        // Shops
        ShopFeature shopFeature = root.getViewModel().shopsHolder;
        AppCompatActivity shopActivity = root.activity;
        ShopRepository shopRepository = root.appCompositionRoot.storage;
        Intrinsics.checkNotNullParameter(shopRepository, "provider");
        Intrinsics.checkNotNullParameter(shopActivity, "activity");
        Timber.tag("ShopFeature").d("subscribe shops");
        ListenerRegistration shopSubscription = shopFeature.subscription;
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        // Shops follow the same remove, mark-loading and observe sequence as messages.
        MutableLiveData shopData = shopFeature.shops;
        ViewState shopViewState = (ViewState) shopData.getValue();
        shopData.setValue(new ViewState.Loading<>(shopViewState == null ? null : (List) shopViewState.getValue(), null, 2));

        MutableLiveData shopLiveData = shopFeature.shops;
        Intrinsics.checkNotNullParameter(shopActivity, "activity");
        Intrinsics.checkNotNullParameter(shopLiveData, "liveData");

        shopFeature.subscription = shopRepository.observeShops(shopActivity, shopLiveData);

        AppSettingsFeature appSettingsFeature = root.getViewModel().appSettingsHolder;
        AppCompatActivity appSettingsActivity = root.activity;
        ShopRepository appSettingsRepository = root.appCompositionRoot.storage;
        Intrinsics.checkNotNullParameter(appSettingsRepository, "provider");
        Intrinsics.checkNotNullParameter(appSettingsActivity, "activity");
        Timber.tag("ShopFeature").d("subscribe appSettings");
        ListenerRegistration appSettingsSubscription = appSettingsFeature.subscription;
        if (appSettingsSubscription != null) {
            appSettingsSubscription.remove();
        }

        // App settings have no mark-loading step; the LiveData keeps whatever value it held until
        // the new listener writes to it.
        MutableLiveData appSettingsLiveData = appSettingsFeature.appSettings;
        Intrinsics.checkNotNullParameter(appSettingsActivity, "activity");
        Intrinsics.checkNotNullParameter(appSettingsLiveData, "liveData");

        // observeFormConfig feeds the appSettings LiveData, which SettingsFragment reads for the
        // feedback link.
        appSettingsFeature.subscription = appSettingsRepository.observeFormConfig(appSettingsActivity, appSettingsLiveData);
    }

    /**
     * Opens the booking and user streams for the signed-in user; both are keyed by the same user
     * id.
     */
    public final void subscribeUserStreams(LoggedUser loggedUser) {
        BookingFeature bookingFeature = root.getViewModel().bookingsHolder;
        // Requires loggedUser.user.id to be non-null; the check below throws otherwise.
        String userId = loggedUser.user.id;
        AppCompatActivity activity = root.activity;
        UserUseCase userUseCase = root.newUserUseCase();
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
        Timber.tag("BookingFeature").d("subscribe bookings");
        ListenerRegistration subscription = bookingFeature.subscription;
        if (subscription != null) {
            subscription.remove();
        }
        MutableLiveData bookingData = bookingFeature.bookings;

        // The booking state keeps the previous UserBookings while the new listener starts.
        ViewState currentData = (ViewState) bookingData.getValue();
        bookingData.setValue(
                new ViewState.Loading<>((currentData == null ? null : (UserBookings) currentData.getValue()), null, 2)
        );

        MutableLiveData bookingLiveData = bookingFeature.bookings;
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bookingLiveData, "liveData");

        // The listener is keyed by the user id and reached through the use case's provider rather
        // than the root's storage.
        bookingFeature.subscription =
                userUseCase.provider.observeBookings(userId, activity, bookingLiveData);

        UserFeature userFeature = root.getViewModel().userHolder;
        // The same user id keys both; the user document is read here.
        String userDocumentId = loggedUser.user.id;
        AppCompatActivity userActivity = root.activity;
        UserUseCase userDocumentUseCase = root.newUserUseCase();

        Intrinsics.checkNotNullParameter(userDocumentId, "userId");
        Intrinsics.checkNotNullParameter(userActivity, "activity");
        Intrinsics.checkNotNullParameter(userDocumentUseCase, "userUseCase");
        Timber.tag("UserFeature").d("subscribe user");

        ListenerRegistration userSubscription = userFeature.subscription;
        if (userSubscription != null) {
            userSubscription.remove();
        }
        MutableLiveData userData = userFeature.user;
        // The user state likewise keeps the previous User during Loading.
        ViewState userViewState = (ViewState) userData.getValue();

        userData.setValue(
                new ViewState.Loading<>((userViewState == null ? null : (User) userViewState.getValue()), null, 2)
        );

        MutableLiveData userLiveData = userFeature.user;

        Intrinsics.checkNotNullParameter(userDocumentId, "userId");
        Intrinsics.checkNotNullParameter(userActivity, "activity");
        Intrinsics.checkNotNullParameter(userLiveData, "liveData");

        userFeature.subscription = userDocumentUseCase.provider.observeUser(userDocumentId, userActivity, userLiveData);
    }

    public final void unsubscribeSharedStreams() {
        MessagesFeature messagesFeature = root.getViewModel().messagesHolder;
        Timber.tag("MessagesFeature").d("unsubscribe messages");
        ListenerRegistration messageSubscription = messagesFeature.subscription;
        if (messageSubscription != null) {
            messageSubscription.remove();
        }
        // Resetting to null after removal lets the next subscribe skip its removal and keeps a
        // later unsubscribe from removing the same registration twice.
        messagesFeature.subscription = null;

        ShopFeature shopFeature = root.getViewModel().shopsHolder;
        Timber.tag("ShopFeature").d("unsubscribe shops");
        ListenerRegistration shopSubscription = shopFeature.subscription;
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        shopFeature.subscription = null;

        AppSettingsFeature appSettingsFeature = root.getViewModel().appSettingsHolder;
        Timber.tag("ShopFeature").d("unsubscribe appSettings");
        ListenerRegistration appSettingsSubscription = appSettingsFeature.subscription;
        if (appSettingsSubscription != null) {
            appSettingsSubscription.remove();
        }
        appSettingsFeature.subscription = null;
    }

    /**
     * Removes user listeners; cached values are cleared only when the profile no longer holds a
     * LoggedUser.
     */
    public final void unsubscribeUserStreams() {
        // The profile is read at call time, so the clearing decision below follows the profile
        // value at that moment.
        ViewState authenticatedState = root.getViewModel().profileHolder.liveData.getValue();

        BookingFeature bookingFeature = root.getViewModel().bookingsHolder;
        Timber.tag("BookingFeature").d("unsubscribe bookings");
        ListenerRegistration bookingSubscription = bookingFeature.subscription;
        if (bookingSubscription != null) {
            bookingSubscription.remove();
        }
        // When a LoggedUser is still present the last data is kept, so a stop/start cycle does
        // not blank the screen.
        boolean containsBookings = authenticatedState instanceof ViewState.Fetched &&
                (((ViewState.Fetched) authenticatedState).value instanceof LoggedUser);
        // Example: after sign-out the profile is no longer fetched, onChanged calls this method,
        // containsBookings is false, and both bookings and user are set to null. On a plain
        // ON_STOP with a LoggedUser still present, both keep their values.
        if (!containsBookings) {
            bookingFeature.bookings.setValue(null);
        }
        bookingFeature.subscription = null;

        UserFeature userFeature = root.getViewModel().userHolder;
        Timber.tag("UserFeature").d("unsubscribe user");
        ListenerRegistration userSubscription = userFeature.subscription;
        if (userSubscription != null) {
            userSubscription.remove();
        }

        if (!containsBookings) {
            userFeature.user.setValue(null);
        }
        // Resetting to null here lets the next subscribeUserStreams skip its removal step.
        userFeature.subscription = null;
    }
}
