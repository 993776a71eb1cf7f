/*
 * Describes what a screen shows for one value: Loading, which may carry a value already known and
 * a Job, Fetched with its value, or Error with an exception. getValue and toString branch on these
 * three subclasses and throw NoWhenBranchMatchedException for any other.
 */
package app.ui;

import app.util.StringBuilders;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.Job;

public abstract class ViewState<T> {
    /**
     * Loading still yields its kept value, which may be null; Error always yields null.
     */
    public final T getValue() {
        if (this instanceof Loading) {
            return (T) ((Loading) this).value;
        }
        if (this instanceof Fetched) {
            return (T) ((Fetched) this).value;
        }
        if (this instanceof Error) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String toString() {
        String text;
        // Loading prints no value or job.
        if (this instanceof Loading) {
            return "ViewState.Loading";
        }
        if (this instanceof Fetched) {
            StringBuilder builder = StringBuilders.newBuilder("ViewState.Fetched - ");
            builder.append(((Fetched<T>) this).value);
            text = builder.toString();
        } else if (this instanceof Error) {
            StringBuilder errorBuilder = StringBuilders.newBuilder("ViewState.Error: ");
            errorBuilder.append(((Error<T>) this).error.getClass().getSimpleName());
            errorBuilder.append(" - ");
            // A null message is appended as the text "null".
            String localizedMessage = ((Error<T>) this).error.getLocalizedMessage();
            errorBuilder.append(localizedMessage);
            text = errorBuilder.toString();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return text;
    }

    public static final class Loading<T> extends ViewState<T> {
        public final T value;
        public final Job job;

        public Loading() {
            // Mask 3 leaves both value and job null.
            this(null, null, 3);
        }

        /** Loading that keeps the value already known (null if none). */
        public Loading(T value) {
            // Mask 2 keeps value and leaves job null.
            this(value, null, 2);
        }

        // Set bits of mask leave the matching argument at its null default.
        public Loading(Object value, Job job, int mask) {
            super();
            // Example: mask 2 has bit 1 clear, so value is kept, and bit 2 set, so job is null
            // even if one was passed.
            this.value = (mask & 1) != 0 ? null : (T) value;
            this.job = (mask & 2) != 0 ? null : job;
        }
    }

    public static final class Fetched<T> extends ViewState<T> {
        public final T value;

        public Fetched(T value) {
            super();
            this.value = value;
        }
    }

    public static final class Error<T> extends ViewState<T> {
        public final Exception error;

        public Error(Exception e) {
            super();
            this.error = e;
        }
    }

    public ViewState() {
    }
}
