package app.model.user;

/**
 * Base type for bookings in this package, with no state of its own.
 */
public abstract class Booking implements BookingItem {
}
