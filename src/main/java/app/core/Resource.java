package app.core;

import androidx.annotation.NonNull;

/**
 * Outcome of a read, as the social form reads it: only a Success carries data.
 */
public abstract class Resource<T> {

    /**
     * The private constructor keeps subclasses inside this class, so Success is the only case.
     */
    private Resource() {
    }

    public static final class Success<T> extends Resource<T> {
        @NonNull
        public final T data;

        public Success(@NonNull T data) {
            this.data = data;
        }
    }
}
