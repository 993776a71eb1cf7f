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
import app.model.user.UserBooking;
import app.ui.ActivityCompositionRoot;
import app.ui.ViewState;
import app.usecase.UserUseCase;
import app.viewmodel.MainViewModel;
import app.viewmodel.state.CartStateHolder;
import app.viewmodel.state.OrderStateHolder;
import app.viewmodel.state.ProductStateHolder;
import app.viewmodel.state.ReviewStateHolder;
import app.viewmodel.state.ShopStateHolder;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Ties the Firestore-style stream subscriptions to the start/stop lifecycle and to the
 * authenticated-profile state it observes.
 */
public final class SubscribeContentsLifecycleObserver implements LifecycleObserver, Observer<Object> {
    /**
     * True only between ON_START and ON_STOP; profile changes while stopped are logged but not
     * acted on.
     */
    public boolean subscribed;
    public final ActivityCompositionRoot root;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        subscribed = true;

        // On restart, resubscribes from whatever profile state is already cached, since no new
        // change may arrive.
        ViewState bookingState = root.getViewModel().profileHolder.liveData.getValue();
        if (bookingState instanceof ViewState.Fetched) {
            subscribeSharedStreams();

            Object data = ((ViewState.Fetched) bookingState).value;
            if (data instanceof UserBooking) {
                // User-specific streams need a UserBooking; any other fetched value gets only the
                // shared streams.
                subscribeUserStreams(((UserBooking) data));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        subscribed = false;

        unsubscribeSharedStreams();
        unsubscribeUserStreams();
    }

    /**
     * Profile-state observer: a fetched value subscribes shared streams, and user streams too when
     * it is a UserBooking; any other state drops the shared streams.
     */
    @Override
    public void onChanged(Object o) {
        ViewState bookingState = (ViewState) o;
        Timber.tag("UserAuthenticated").d(Objects.toString(bookingState));

        if (subscribed) {
            if (bookingState instanceof ViewState.Fetched) {
                subscribeSharedStreams();

                Object data = ((ViewState.Fetched) bookingState).value;
                if (data instanceof UserBooking) {
                    subscribeUserStreams(((UserBooking) data));
                    // Returns so the user streams just opened are not torn down below.
                    return;
                }
            } else {
                unsubscribeSharedStreams();
            }

            // Reached for non-fetched states and for fetched values that are not a UserBooking;
            // both leave no user streams running.
            unsubscribeUserStreams();
        }
    }

    public SubscribeContentsLifecycleObserver(ActivityCompositionRoot root) {
        Intrinsics.checkNotNullParameter(root, "compositionRoot");

        this.root = root;

        MainViewModel viewModel = root.getViewModel();
        // Observes forever rather than with an owner, so it must be removed again in destroy or
        // this object leaks with the view model.
        viewModel.profileHolder.liveData.observeForever(((Observer) this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        MainViewModel viewModel = root.getViewModel();
        viewModel.profileHolder.liveData.removeObserver(((Observer) this));
    }

    /**
     * Each stream removes any previous listener first so repeated calls never leave two listeners
     * feeding one live data.
     */
    public final void subscribeSharedStreams() {
        // Messages
        CartStateHolder messageState = root.getViewModel().cartHolder;
        AppCompatActivity activity = root.activity;
        ShopRepository appContext = root.appCompositionRoot.storage;
        Intrinsics.checkNotNullParameter(appContext, "provider");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Timber.tag("MessagesFeature").d("subscribe messages");

        ListenerRegistration subscription = messageState.subscription;
        if (subscription != null) {
            subscription.remove();
        }

        MutableLiveData messageData = messageState.carts;
        ViewState messageViewState = (ViewState) messageData.getValue();
        // Shows loading while keeping the last list, so the screen can still display old data
        // until fresh data arrives.
        messageData.setValue(new ViewState.Loading<>(messageViewState == null ? null : (List) messageViewState.getValue(), null, 2));

        MutableLiveData messageLiveData = messageState.carts;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messageLiveData, "liveData");

        messageState.subscription = appContext.observeAnnouncements(activity, messageLiveData);

        // Shops
        OrderStateHolder shopState = root.getViewModel().orderHolder;
        AppCompatActivity shopActivity = root.activity;
        ShopRepository shopContext = root.appCompositionRoot.storage;
        Intrinsics.checkNotNullParameter(shopContext, "provider");
        Intrinsics.checkNotNullParameter(shopActivity, "activity");
        Timber.tag("ShopFeature").d("subscribe shops");
        ListenerRegistration shopSubscription = shopState.subscription;
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        MutableLiveData shopData = shopState.orders;
        ViewState shopViewState = (ViewState) shopData.getValue();
        shopData.setValue(new ViewState.Loading<>(shopViewState == null ? null : (List) shopViewState.getValue(), null, 2));

        MutableLiveData shopLiveData = shopState.orders;
        Intrinsics.checkNotNullParameter(shopActivity, "activity");
        Intrinsics.checkNotNullParameter(shopLiveData, "liveData");

        shopState.subscription = shopContext.observeShops(shopActivity, shopLiveData);

        ReviewStateHolder reviewState = root.getViewModel().reviewHolder;
        AppCompatActivity reviewActivity = root.activity;
        ShopRepository reviewContext = root.appCompositionRoot.storage;
        Intrinsics.checkNotNullParameter(reviewContext, "provider");
        Intrinsics.checkNotNullParameter(reviewActivity, "activity");
        // Reviews hold form config and are not switched to loading, unlike the two streams above.
        Timber.tag("ShopFeature").d("subscribe appSettings");
        ListenerRegistration reviewSubscription = reviewState.subscription;
        if (reviewSubscription != null) {
            reviewSubscription.remove();
        }

        MutableLiveData reviewLiveData = reviewState.reviews;
        Intrinsics.checkNotNullParameter(reviewActivity, "activity");
        Intrinsics.checkNotNullParameter(reviewLiveData, "liveData");

        reviewState.subscription = reviewContext.observeFormConfig(reviewActivity, reviewLiveData);
    }

    /**
     * Opens the booking and user streams for the booking's user; both are keyed by the same user
     * id.
     */
    public final void subscribeUserStreams(UserBooking booking) {
        ProductStateHolder bookingState = root.getViewModel().productHolder;
        String userId = booking.user.id;
        AppCompatActivity activity = root.activity;
        UserUseCase userUsecase = root.newUserUseCase();
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userUsecase, "userUseCase");
        Timber.tag("BookingFeature").d("subscribe bookings");
        ListenerRegistration subscription = bookingState.subscription;
        if (subscription != null) {
            subscription.remove();
        }
        MutableLiveData bookingData = bookingState.product;

        ViewState currentData = (ViewState) bookingData.getValue();
        bookingData.setValue(
                new ViewState.Loading<>((currentData == null ? null : (UserBookings) currentData.getValue()), null, 2)
        );

        MutableLiveData bookingLiveData = bookingState.product;
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bookingLiveData, "liveData");

        bookingState.subscription =
                userUsecase.provider.observeBookings(userId, activity, bookingLiveData);

        ShopStateHolder shopState = root.getViewModel().shopHolder;
        // The user id is reused here; no separate shop id is read.
        String shopId = booking.user.id;
        AppCompatActivity shopActivity = root.activity;
        UserUseCase shopUseCase = root.newUserUseCase();

        Intrinsics.checkNotNullParameter(shopId, "userId");
        Intrinsics.checkNotNullParameter(shopActivity, "activity");
        Intrinsics.checkNotNullParameter(shopUseCase, "userUseCase");
        Timber.tag("UserFeature").d("subscribe user");

        ListenerRegistration shopSubscription = shopState.subscription;
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        MutableLiveData shopData = shopState.shop;
        ViewState shopViewState = (ViewState) shopData.getValue();

        shopData.setValue(
                new ViewState.Loading<>((shopViewState == null ? null : (User) shopViewState.getValue()), null, 2)
        );

        MutableLiveData shopLiveData = shopState.shop;

        Intrinsics.checkNotNullParameter(shopId, "userId");
        Intrinsics.checkNotNullParameter(shopActivity, "activity");
        Intrinsics.checkNotNullParameter(shopLiveData, "liveData");

        shopState.subscription = shopUseCase.provider.observeUser(shopId, shopActivity, shopLiveData);
    }

    public final void unsubscribeSharedStreams() {
        CartStateHolder messageState = root.getViewModel().cartHolder;
        Timber.tag("MessagesFeature").d("unsubscribe messages");
        ListenerRegistration messageSubscription = messageState.subscription;
        if (messageSubscription != null) {
            messageSubscription.remove();
        }
        messageState.subscription = null;

        OrderStateHolder shopState = root.getViewModel().orderHolder;
        Timber.tag("ShopFeature").d("unsubscribe shops");
        ListenerRegistration shopSubscription = shopState.subscription;
        if (shopSubscription != null) {
            shopSubscription.remove();
        }
        shopState.subscription = null;

        ReviewStateHolder reviewState = root.getViewModel().reviewHolder;
        Timber.tag("ShopFeature").d("unsubscribe appSettings");
        ListenerRegistration reviewSubscription = reviewState.subscription;
        if (reviewSubscription != null) {
            reviewSubscription.remove();
        }
        reviewState.subscription = null;
    }

    /**
     * Removes user listeners; cached values are cleared only when the profile no longer holds a
     * UserBooking.
     */
    public final void unsubscribeUserStreams() {
        ViewState authenticatedState = root.getViewModel().profileHolder.liveData.getValue();

        ProductStateHolder bookingState = root.getViewModel().productHolder;
        Timber.tag("BookingFeature").d("unsubscribe bookings");
        ListenerRegistration bookingSubscription = bookingState.subscription;
        if (bookingSubscription != null) {
            bookingSubscription.remove();
        }
        // When a UserBooking is still present the last data is kept, so a stop/start cycle does
        // not blank the screen.
        boolean containsBookings = authenticatedState instanceof ViewState.Fetched &&
                (((ViewState.Fetched) authenticatedState).value instanceof UserBooking);
        if (!containsBookings) {
            bookingState.product.setValue(null);
        }
        bookingState.subscription = null;

        ShopStateHolder shopState = root.getViewModel().shopHolder;
        Timber.tag("UserFeature").d("unsubscribe user");
        ListenerRegistration shopSubscription = shopState.subscription;
        if (shopSubscription != null) {
            shopSubscription.remove();
        }

        if (!containsBookings) {
            shopState.shop.setValue(null);
        }
        shopState.subscription = null;
    }
}
