package app.error;

/** Wraps an {@link Exception}. */
public final class WrappedException extends Exception {
    /**
     * The given exception becomes the cause, so its stack trace stays reachable through getCause.
     */
    public WrappedException(Exception e) {
        super(e);
    }
}
