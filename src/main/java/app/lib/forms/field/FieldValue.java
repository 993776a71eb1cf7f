package app.lib.forms.field;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The value a field held when the form was validated, readable as each type the form needs.
 */
public abstract class FieldValue<T> {

    /** Id of the field's view. */
    public final int id;

    @NonNull
    public final String name;

    @NonNull
    public final T value;

    protected FieldValue(int id, @NonNull String name, @NonNull T value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @NonNull
    public String asString() {
        // Uses T's own toString, e.g. a SelectionValue at position 2 gives "2".
        return value.toString();
    }

    /** Null when the value is no whole number. */
    @Nullable
    public abstract Integer asInt();

    /** Null when the value is no number. */
    @Nullable
    public abstract Double asDouble();

    /**
     * Each subclass decides what true means; a SelectionValue is true once a position is chosen.
     */
    public abstract boolean asBoolean();

    @NonNull
    @Override
    public String toString() {
        // A field named age holding 42 prints as age=42.
        return name + "=" + value;
    }
}
