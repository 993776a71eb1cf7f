/*
 * Holds the outcome of validating a form: every field error in one list, and the field values
 * keyed by name, kept in insertion order by the LinkedHashMap.
 */
package app.validation;

import androidx.annotation.NonNull;

import app.lib.forms.field.FieldValue;
import app.lib.forms.field.FormError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of a validation
 */
public final class ValidationResult {

    @NonNull
    public final List<FormError> errors;

    @NonNull
    public final Map<String, FieldValue<?>> values;

    public ValidationResult() {
        errors = new ArrayList<>();
        values = new LinkedHashMap<>();
    }

    public final boolean isValid() {
        // A form with no fields, or one whose fields all passed, counts as valid.
        return errors.isEmpty();
    }

    /**
     * The values of the fields, in registration order.
     */
    @NonNull
    public final Collection<FieldValue<?>> values() {
        return values.values();
    }
}
