package app.ui;

import app.util.StringBuilders;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.Job;

public abstract class ViewState<T> {
    /**
     * Loading and Fetched return their value, which may be null; Error always returns null.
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
        // Reached only by a subclass other than the three declared here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String toString() {
        String str;
        if (this instanceof Loading) {
            return "ViewState.Loading";
        }
        if (this instanceof Fetched) {
            StringBuilder sb = StringBuilders.newBuilder("ViewState.Fetched - ");
            sb.append(((Fetched<T>) this).value);
            str = sb.toString();
        } else if (this instanceof Error) {
            StringBuilder sb2 = StringBuilders.newBuilder("ViewState.Error: ");
            sb2.append(String.valueOf(((Error<T>) this).error.getClass().getSimpleName()));
            sb2.append(" - ");
            String localizedMessage = ((Error<T>) this).error.getLocalizedMessage();
            // A null message is appended as the text "null".
            sb2.append(localizedMessage == null ? null : localizedMessage);
            str = sb2.toString();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    public static final class Loading<T> extends ViewState<T> {
        public final T value;
        public final Job job;

        public Loading() {
            // Mask 3 sets both bits, so both value and job stay null.
            this(null, null, 3);
        }

        /** Loading that keeps the value already known (null if none). */
        public Loading(T value) {
            this(value, null, 2);
        }

        // Set bits of mask leave the matching argument at its null default.
        public Loading(Object value, Job job, int mask) {
            super();
            // Bit 1 drops value and bit 2 drops job, whatever was passed in.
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
