/*
 * Lets a boolean field answer numeric reads: true gives 1 or 1.0, false gives 0 or 0.0, and
 * asBoolean returns the value unchanged.
 */
package app.lib.forms.field;

import androidx.annotation.NonNull;

/**
 * Checked state of a checkbox or switch.
 */
public final class BooleanFieldValue extends FieldValue<Boolean> {

    public BooleanFieldValue(int id, @NonNull String name, boolean checked) {
        super(id, name, checked);
    }

    @NonNull
    @Override
    public Integer asInt() {
        return value ? 1 : 0;
    }

    @NonNull
    @Override
    public Double asDouble() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public boolean asBoolean() {
        return value;
    }
}
