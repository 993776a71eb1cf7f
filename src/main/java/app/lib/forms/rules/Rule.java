package app.lib.forms.rules;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * One rule a field's view must meet.
 */
public abstract class Rule<V extends View> {

    /** Conditions the rule was added under: it is checked only while they all hold. */
    @NonNull
    public final List<Function0<Boolean>> conditions = new ArrayList<>();

    /**
     * Called by validateField only when applies() is true.
     */
    public abstract boolean isValid(@NonNull V view);

    /** Shown when the rule is not met. */
    @NonNull
    public abstract String message();

    /**
     * True when no conditions were added; stops at the first false condition, so later ones are
     * not invoked.
     */
    public final boolean applies() {
        for (Function0<Boolean> condition : conditions) {
            if (!condition.invoke()) {
                return false;
            }
        }
        return true;
    }
}
