package app.lib.forms.field;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.forms.ValidationContainer;
import app.lib.forms.rules.Rule;
import app.validation.FieldRegistry;
import app.validation.ListenerList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A view of a form with the rules it must meet. F is the field's own class, V its view, T the
 * type of its value.
 */
public abstract class ValidatedField<F extends ValidatedField<F, V, T>, V extends View, T> {

    @NonNull
    public final ValidationContainer container;

    @NonNull
    public final V view;

    @NonNull
    public final String name;

    /** The form the field was added to. */
    @Nullable
    public FieldRegistry registry;

    /** Shows the field's errors (an empty list clears them); not called when validating silently. */
    @Nullable
    public Function2<? super V, ? super List<FormError>, Unit> errorListener;

    /** Conditions of the conditional blocks being built. */
    private final ListenerList conditions = new ListenerList();

    private final List<Rule<? super V>> rules = new ArrayList<>();

    /** Without a name, the field is named by its view's id. */
    protected ValidatedField(@NonNull ValidationContainer container, @NonNull V view, @Nullable String name) {
        this.container = container;
        this.view = view;
        // getResourceEntryName throws Resources.NotFoundException when the view has no id or its
        // id is no resource.
        this.name = name != null ? name : view.getResources().getResourceEntryName(view.getId());
    }

    /** The field's value now; null when it has none. */
    @Nullable
    public abstract FieldValue<T> createValue(int id, @NonNull String name);

    /** Adds a rule, which holds only under the conditions of the blocks it is added in. */
    @NonNull
    public final <R extends Rule<? super V>> R addRules(@NonNull R rule) {
        // Copies the conditions active now, so later conditional calls do not change this rule's
        // scope.
        rule.conditions.addAll(conditions.listeners);
        rules.add(rule);
        return rule;
    }

    /** The rules the builder adds are checked only while the condition holds. */
    @SuppressWarnings("unchecked")
    public final void conditional(@NonNull Function0<Boolean> condition, @NonNull Function1<? super F, Unit> builder) {
        // Conditions stack: nested conditional calls each push one, and the last one pushed is
        // removed once its builder returns.
        conditions.listeners.add(condition);
        builder.invoke((F) this);
        conditions.listeners.remove(conditions.listeners.size() - 1);
    }

    /** Checks every rule that applies; unless silent, hands the errors to the error listener. */
    @NonNull
    public final FieldResult<T> validateField(boolean silent) {
        final List<FormError> errors = new ArrayList<>();
        for (Rule<? super V> rule : rules) {
            // applies() is checked first, so a rule whose conditions fail is never evaluated
            // against the view.
            if (rule.applies() && !rule.isValid(view)) {
                // One error per failed rule, in the order the rules were added.
                errors.add(new FormError(name, rule.message()));
            }
        }
        // Also called when nothing failed, then with an empty list.
        if (!silent && errorListener != null) {
            errorListener.invoke(view, errors);
        }
        // The value is read even when errors were found.
        return new FieldResult<>(name, errors, createValue(view.getId(), name));
    }
}
