package app.data.model;

import androidx.annotation.NonNull;

/**
 * Names and e-mail of the user filling the social form; the form copies them into what it sends.
 */
public final class Profile {
    @NonNull
    public final String firstName;
    @NonNull
    public final String lastName;
    @NonNull
    public final String email;

    public Profile(@NonNull String firstName, @NonNull String lastName, @NonNull String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}
