/*
 * Value object that groups a user, that user's bookings, a list of shops and a booking-process
 * state, with value-based equality, hashing and a readable string form. All four fields are final
 * and required at construction, so every instance is fully filled.
 */
package app.booking.adapter;

import app.model.Shop;
import app.model.UserBookings;
import app.model.user.User;
import app.viewmodel.state.BookProcessState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookingRequiredInfo {
    public final User user;
    public final UserBookings userBookingsSinceDayOfWeek;
    public final List<Shop> shops;
    public final BookProcessState bookProcess;

    /**
     * Each argument is checked before any field is set, and a null throws with the parameter name
     * in the message.
     */
    public BookingRequiredInfo(User user, UserBookings userBookingsSinceDayOfWeek, List<Shop> shops, BookProcessState bookProcess) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(userBookingsSinceDayOfWeek, "userBookingsSinceDayOfWeek");
        Intrinsics.checkNotNullParameter(shops, "shops");
        Intrinsics.checkNotNullParameter(bookProcess, "bookProcess");
        this.user = user;
        this.userBookingsSinceDayOfWeek = userBookingsSinceDayOfWeek;
        this.shops = shops;
        this.bookProcess = bookProcess;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true. Otherwise the other object must be a
        // BookingRequiredInfo whose four fields all compare equal, with the shop list compared
        // element by element.
        if (this != other) {
            if (other instanceof BookingRequiredInfo) {
                BookingRequiredInfo that = (BookingRequiredInfo) other;
                if (Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.userBookingsSinceDayOfWeek, that.userBookingsSinceDayOfWeek) && Intrinsics.areEqual(this.shops, that.shops) && Intrinsics.areEqual(this.bookProcess, that.bookProcess)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. With field hashes 1, 2, 3 and
        // 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        int result = (((this.user != null ? this.user.hashCode() : 0) * 31 + (this.userBookingsSinceDayOfWeek != null ? this.userBookingsSinceDayOfWeek.hashCode() : 0)) * 31 + (this.shops != null ? this.shops.hashCode() : 0)) * 31;
        BookProcessState state = this.bookProcess;
        return result + (state != null ? state.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BookingRequiredInfo(user=" + this.user + ", userBookingsSinceDayOfWeek=" + this.userBookingsSinceDayOfWeek + ", shops=" + this.shops + ", bookProcess=" + this.bookProcess + ")";
    }
}
