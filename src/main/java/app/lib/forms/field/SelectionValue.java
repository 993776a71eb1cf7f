/*
 * Wraps a spinner's selected position as a field value; it reads directly as a number, and as true
 * once any position is chosen.
 */
package app.lib.forms.field;

import androidx.annotation.NonNull;

/**
 * Position chosen in a spinner, -1 when none.
 */
public final class SelectionValue extends FieldValue<Integer> {

    public SelectionValue(int id, @NonNull String name, int position) {
        super(id, name, position);
    }

    @NonNull
    @Override
    public Integer asInt() {
        return value;
    }

    @NonNull
    @Override
    public Double asDouble() {
        return value.doubleValue();
    }

    @Override
    public boolean asBoolean() {
        // Position 0 counts as chosen; only -1 gives false.
        return value > -1;
    }
}
