package app.lib.forms;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * What a form's fields belong to (a screen): gives the context their names are read with.
 */
public class ValidationContainer {

    @NonNull
    public final Context context;

    /**
     * The context is fixed once set and never replaced.
     */
    public ValidationContainer(@NonNull Context context) {
        this.context = context;
    }
}
