/*
 * Collects validated fields into a form, runs each field's validation in registration order and
 * merges the outcomes into one ValidationResult. Each field gets a link back to the registry as it
 * is added. The static form helper creates the registry for a fragment and then runs the builder
 * that adds the fields.
 */
package app.validation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.lib.forms.ValidationContainer;
import app.lib.forms.field.FieldResult;
import app.lib.forms.field.FieldValue;
import app.lib.forms.field.ValidatedField;

import com.afollestad.vvalidator.DestroyLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registry of fields to validate
 */
public final class FieldRegistry {

    @NonNull
    public ValidationContainer validationContainer;

    public int selectedIndex;

    @NonNull
    public final List<ValidatedField<?, ?, ?>> fields;

    public FieldRegistry(@NonNull ValidationContainer validationContainer) {
        this.validationContainer = validationContainer;
        selectedIndex = -1;
        fields = new ArrayList<>();
    }

    @NonNull
    public final ValidatedField<?, ?, ?> addField(@NonNull ValidatedField<?, ?, ?> field) {
        // The field gets its back-reference before it joins the list. A field added twice is
        // validated twice.
        field.registry = this;
        fields.add(field);
        return field;
    }

    @NonNull
    public final ValidationResult validate(boolean silent) {
        final ValidationResult result = new ValidationResult();

        for (final ValidatedField<?, ?, ?> field : fields) {
            // Every field is validated even after one fails, so the result holds all the errors at
            // once.
            final FieldResult<?> fieldResult = field.validateField(silent);

            result.errors.addAll(fieldResult.errors);

            final FieldValue<?> value = fieldResult.value;
            if (value != null) {
                // Values are keyed by field name. A later field with the same name replaces the
                // earlier value, and a null value leaves the field out.
                result.values.put(fieldResult.name, value);
            }
        }

        return result;
    }

    /**
     * Builds a form on a fragment's views; the form lets go of its fields when the fragment is
     * destroyed.
     */
    @NonNull
    public static FieldRegistry form(@NonNull Fragment fragment, @NonNull Function1<? super FieldRegistry, Unit> builder) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only once the fragment has a context.
        final FieldRegistry form = new FieldRegistry(new ValidationContainer(fragment.requireContext()));
        fragment.getLifecycle().addObserver(new DestroyLifecycleObserver(form));
        builder.invoke(form);
        return form;
    }

    /**
     * Validates every field without showing their errors: only the values are wanted.
     */
    @NonNull
    public final ValidationResult validate() {
        return validate(true);
    }
}
