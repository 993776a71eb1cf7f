/*
 * Turns a four-slot tuple of user, book process, bookings and shops states into a
 * BookingRequiredInfo. It returns null while any slot is null or user, bookings or shops is not
 * Fetched. Shops with no days of the week are dropped before the result is built.
 */
package app.viewmodel;

import app.booking.adapter.BookingRequiredInfo;
import app.model.Shop;
import app.model.UserBookings;
import app.model.user.User;
import app.ui.ViewState;
import app.viewmodel.state.BookProcessState;

import androidx.arch.core.util.Function;

import java.util.ArrayList;
import java.util.Collection;

/** Transform the combined four-state input specific to the Shop's "list" into [BookingRequiredInfo]. */
public final class BookingInfoMapper<I, O> implements Function<Tuple4, BookingRequiredInfo> {
    @Override
    public final BookingRequiredInfo apply(Tuple4 tuple) {
        // Slot order is user, pull state, bookings, shops, matching MainViewModel.
        ViewState first = (ViewState) tuple.first;
        BookProcessState second = (BookProcessState) tuple.second;
        ViewState third = (ViewState) tuple.third;
        ViewState fourth = (ViewState) tuple.fourth;
        // The pull state only needs to be non-null and is passed through as it is. The user must
        // be Fetched and have a non-null value.
        if (first != null && third != null && fourth != null && second != null && first instanceof ViewState.Fetched) {
            Object value = ((ViewState.Fetched) first).value;
            if (value != null && third instanceof ViewState.Fetched && fourth instanceof ViewState.Fetched) {
                User user = (User) value;
                Iterable shops = (Iterable) ((ViewState.Fetched) fourth).value;
                ArrayList list = new ArrayList<>();
                // Example: shop A with two days, shop B with an empty collection and shop C with
                // null days give a list holding only A.
                for (Object item : shops) {
                    // Keep only shops with at least one day of the week.
                    Collection daysOfWeek = ((Shop) item).daysOfWeek;
                    if (daysOfWeek != null && !daysOfWeek.isEmpty()) {
                        list.add(item);
                    }
                }
                // The cast does not check the value for null, so a Fetched bookings state holding
                // null is passed on as null.
                UserBookings bookings = (UserBookings) ((ViewState.Fetched) third).value;
                return new BookingRequiredInfo(user, bookings, list, second);
            }
        }
        return null;
    }
}
