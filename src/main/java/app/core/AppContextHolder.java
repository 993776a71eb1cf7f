/*
 * Holds the application Context given at construction, plus a nested static AtomicInteger counter
 * that starts at 0. Every caller shares that one counter, and its updates stay consistent across
 * threads.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Application context wrapper
 */
public final class AppContextHolder {

    @NonNull
    public final Context context;

    /**
     * Shared counter
     */
    public static final class Counter {

        public static final Counter instance = null;

        /** Initialize at 0 */
        @NonNull
        public static final AtomicInteger count = new AtomicInteger(0);
    }

    public AppContextHolder(@NonNull Context applicationContext) {
        context = applicationContext;
    }
}
