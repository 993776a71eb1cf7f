package app.lib.forms.field;

import androidx.annotation.NonNull;

/**
 * A rule a field did not meet: the field's name and the rule's message.
 */
public final class FormError {

    @NonNull
    public final String name;

    @NonNull
    public final String message;

    public FormError(@NonNull String name, @NonNull String message) {
        this.name = name;
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads as name: message, e.g. email: Ce champ est obligatoire.
        return name + ": " + message;
    }
}
