package app.booking.data;

import android.app.Activity;
import android.net.Uri;
import android.util.Size;

import app.model.AppSettings;
import app.model.Booking;
import app.model.Message;
import app.model.Shop;
import app.model.UserBookings;
import app.model.user.Account;
import app.model.user.BookingItem;
import app.model.user.User;
import app.social.form.SocialForm;
import app.ui.ViewState;
import app.util.StringBuilders;
import app.viewmodel.state.BookProcessFeature.BookProcessState.BookingReady;

import java.io.File;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data access for shops, bookings, rewards, announcements and accounts. Suspend-style methods
 * report through a Result; observe methods push ViewState updates to the consumer and return a
 * handle.
 */
public interface ShopRepository {

    void close();

    c.h.c.x.r observeShops(Activity source, v.p.q<ViewState<List<Shop>>> consumer);

    c.h.c.x.r observeShop(String shopId, Activity source, v.p.q<ViewState<Shop>> consumer);

    void fetchImageFile(Function1<? super Result<File>, Unit> sink);

    /**
     * Returns an Object because the result is delivered through the continuation; callers read the
     * outcome from the Result, not the return value.
     */
    Object fetchShop(String uid, Continuation<? super Result<Shop>> sink);

    Object fetchItemsSince(String shopId, Date date, Continuation<? super Result<List<Booking>>> sink);

    Object fetchStats(Continuation<? super Result<BookingItem>> sink);

    c.h.c.x.r observeItemsSince(String shopId, Date date, Activity source, v.p.q<ViewState<List<Booking>>> consumer);

    c.h.c.x.r observeReward(String shopId, Activity source, v.p.q<ViewState<User>> consumer);

    Object storeReward(User user, BookingReady shop, Continuation<? super Result<Unit>> continuation);

    Object updateLastSeen(String id, Date timestamp, Continuation<? super Result<Unit>> sink);

    c.h.c.x.r observeAnnouncements(Activity source, v.p.q<ViewState<List<Message>>> consumer);

    Object markRead(String id, Continuation<? super Result<Unit>> continuation);

    Object redeemReward(String uid, Date date, String shopId, Continuation<? super Result<User>> continuation);

    c.h.c.x.r observeRating(String uid, Activity source, v.p.q<ViewState<UserBookings>> consumer);

    Object isSessionValid(BookingReady shop, Continuation<? super Result<Boolean>> continuation);

    c.h.c.x.r observeFormConfig(Activity source, v.p.q<ViewState<AppSettings>> store);

    GlideImageLoader getAuthClient();

    Object refreshAll(Continuation<? super Result<Unit>> continuation);

    Object register(String email, String password, String firstName, String lastName, Continuation<? super Result<Account>> continuation);

    Object signIn(String email, String password, Continuation<? super Result<Account>> continuation);

    void saveItem(Booking booking);

    void removeItem(Booking booking);

    boolean isLoggedIn();

    Object uploadPhoto(String folder, Uri uri, Size size, Continuation<? super Result<Unit>> continuation);

    Object unsubscribe(String id, Continuation<? super Result<Unit>> continuation);

    Object submitRequest(String shopId, SocialForm form, Continuation<? super Result<Unit>> continuation);

    /**
     * Closed result type with exactly two cases, Success and Failure; toResource and map throw
     * NoWhenBranchMatchedException for any other subclass.
     */
    abstract static class Result<T> {

        // Used by the subclasses' super(null) calls.
        public Result(DefaultConstructorMarker marker) {
        }

        /**
         * Carries the exception; equality and hash follow the exception object, so two failures
         * match only when their exceptions compare equal.
         */
        public static final class Failure<T> extends Result<T> {

            public final Exception e;

            public Failure(Exception e) {
                super(null);
                // Rejects a null exception, so e is never null once built.
                Intrinsics.checkNotNullParameter(e, "e");
                this.e = e;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || ((other instanceof Failure) && Intrinsics.areEqual(this.e, ((Failure) other).e));
            }

            @Override
            public int hashCode() {
                // The null branch cannot be reached after the constructor check, but returns 0 if
                // it were.
                Exception exc = this.e;
                if (exc != null) {
                    return exc.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return StringBuilders.newBuilder("Failure(e=").append(this.e).append(")").toString();
            }
        }

        /**
         * Converts to the UI state: Success becomes Fetched with the same data, Failure becomes
         * Error with the same exception.
         */
        public final ViewState<T> toResource() {
            ViewState<T> resource;
            if (this instanceof Success) {
                resource = new ViewState.Fetched<>(((Success<T>) this).data);
            } else if (!(this instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            } else {
                resource = new ViewState.Error<>(((Failure<T>) this).e);
            }
            return resource;
        }

        /**
         * Like toResource, but transforms the data first; the transform is applied only on
         * Success, and Failure passes its exception through unchanged.
         */
        public final <U> ViewState<U> map(Function1<? super T, ? extends U> transform) {
            ViewState<U> error;
            Intrinsics.checkNotNullParameter(transform, "transform");
            if (this instanceof Success) {
                error = new ViewState.Fetched<>(transform.invoke(((Success<T>) this).data));
            } else if (!(this instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            } else {
                error = new ViewState.Error<>(((Failure<T>) this).e);
            }
            return error;
        }

        public Result() {
        }

        /**
         * Data may be null here: the constructor does not check it, and hashCode returns 0 for
         * null data.
         */
        public static final class Success<T> extends Result<T> {

            public final T data;

            public Success(T t) {
                super(null);
                this.data = t;
            }

            @Override
            public boolean equals(Object other) {
                return this == other || ((other instanceof Success) && Intrinsics.areEqual(this.data, ((Success) other).data));
            }

            @Override
            public int hashCode() {
                T t = this.data;
                if (t != null) {
                    return t.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return StringBuilders.newBuilder("Success(data=").append(this.data).append(")").toString();
            }
        }
    }

}
