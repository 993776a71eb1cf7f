package app.model.user;

/**
 * Base type for signed-in accounts, with no state of its own.
 */
public abstract class Account implements ConnectedUser {
}
