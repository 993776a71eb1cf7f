/*
 * Reads an input's text as a number or a boolean from its trimmed form, answering null instead of
 * throwing when no number parses.
 */
package app.lib.forms.field;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text of an input. Numbers are read trimmed, with a comma or a point as decimal separator.
 */
public final class TextFieldValue extends FieldValue<CharSequence> {

    public TextFieldValue(int id, @NonNull String name, @NonNull CharSequence value) {
        super(id, name, value);
    }

    @Nullable
    @Override
    public Integer asInt() {
        try {
            return Integer.valueOf(asString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Nullable
    @Override
    public Double asDouble() {
        try {
            // The comma becomes a point first, so " 12,5 " parses as 12.5, while "1.234,5" turns
            // into "1.234.5" and gives null.
            return Double.valueOf(asString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean asBoolean() {
        // Only "true", in any letter case, gives true.
        return Boolean.parseBoolean(asString().trim());
    }
}
