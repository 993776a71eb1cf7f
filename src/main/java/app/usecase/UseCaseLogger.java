package app.usecase;

import app.util.StringBuilders;
import timber.log.Timber;

/** Logs use-case results. */
public class UseCaseLogger {
    /**
     * Log the [result] as a string, in addition to logging the [methodName] which it corresponds to.
     */
    public final void logResult(String methodName, String result) {
        // The message is built as method name, " - result: ", then result, under the "UseCase"
        // tag.
        Timber.tag("UseCase").d(StringBuilders.concat3(methodName, " - result: ", result));
    }
}
