package app.model.user;

/**
 * Marker interface with no members.
 */
public interface BookingItem {

}
