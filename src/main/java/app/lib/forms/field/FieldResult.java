package app.lib.forms.field;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Outcome of validating one field: the rules it did not meet and the value it holds.
 */
public final class FieldResult<T> {

    @NonNull
    public final String name;

    /**
     * Empty when every applicable rule held; value is filled either way and is null only when the
     * field has none.
     */
    @NonNull
    public final List<FormError> errors;

    @Nullable
    public final FieldValue<T> value;

    public FieldResult(@NonNull String name, @NonNull List<FormError> errors, @Nullable FieldValue<T> value) {
        this.name = name;
        this.errors = errors;
        this.value = value;
    }
}
