package app.model.user;

/**
 * The user the app runs for, anonymous or signed in.
 * Marker interface with no members.
 */
public interface ConnectedUser {

}
