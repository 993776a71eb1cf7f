/*
 * Adapts a Kotlin function of one Integer to AdapterView's selection listener, passing only the
 * selected position on each selection.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

/**
 * onItemSelected wrapper
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @NonNull
    public final Function1<Integer, ?> callback;

    public ItemSelectedListener(@NonNull Function1<Integer, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callback.invoke(position);
    }

    /**
     * Clearing the selection calls nothing, so the callback never hears of it.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
