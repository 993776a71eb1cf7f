package app.validation;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Simple list of listeners
 */
public final class ListenerList {

    /** Listeners list */
    @NonNull public final List<Function0<Boolean>> listeners = new ArrayList<>();
}
