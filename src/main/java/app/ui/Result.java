/*
 * Models one outcome of work started from an origin value: a Success with its value and creation
 * time, a Failure with its exception, or a Pending holding the running coroutine Job.
 */
package app.ui;

import java.util.Date;

import kotlinx.coroutines.Job;

public abstract class Result<U, T> {
    public final U origin;

    Result(U origin) {
        this.origin = origin;
    }

    public static final class Success<U, T> extends Result<U, T> {
        public final T value;
        public final Date timestamp;

        public Success(U origin, T value) {
            super(origin);
            this.value = value;
            // The timestamp records when this Success object was created, not when the work began.
            this.timestamp = new Date();
        }
    }

    public static final class Failure<U, T> extends Result<U, T> {
        public final Exception error;

        public Failure(U origin, Exception e) {
            super(origin);
            this.error = e;
        }
    }

    public static final class Pending<U, T> extends Result<U, T> {
        public final Job job;

        public Pending(U origin, Job job) {
            super(origin);
            this.job = job;
        }
    }
}
