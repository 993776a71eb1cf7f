package common.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.ui.ThrottledClickListener;
import app.ui.binding.FieldInputBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.ui.binding.SwitchFieldBinding;

import com.google.android.gms.maps.model.LatLng;
import com.mirivia.auptitpanier.R;

/**
 * The app's helper functions that R8 merged into c.a.a.f, written once here.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Distance in metres from a location to a map point (c.a.a.f.E). */
    public static float distanceTo(Location location, LatLng latLng) {
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), latLng.latitude, latLng.longitude, results);
        return results[0];
    }

    /** Shows the message under the input, or hides the error line when it is null (c.a.a.f.J). */
    public static void showError(FieldInputBinding binding, String message) {
        showError(binding.textViewError, message);
    }

    /** Shows the message under the spinner, or hides the error line when it is null (c.a.a.f.K). */
    public static void showError(SpinnerFieldBinding binding, String message) {
        showError(binding.spinnerError, message);
    }

    /** Shows the message under the switch, or hides the error line when it is null (c.a.a.f.L). */
    public static void showError(SwitchFieldBinding binding, String message) {
        showError(binding.switchError, message);
    }

    /** Shows the message under the input, or hides the error line when it is null (c.a.a.f.M). */
    public static void showError(InputFieldBinding binding, String message) {
        showError(binding.inputError, message);
    }

    private static void showError(TextView errorView, String message) {
        errorView.setText(message);
        errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /** Sets a click listener that drops a click coming within 200 ms of the last one (c.a.a.f.R0). */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new ThrottledClickListener(listener));
    }

    /** Hides the soft keyboard of the activity's focused view, or of its window. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the text, or hides the view when the text is null (c.a.a.f.W0). */
    public static void setTextOrGone(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The exception's own message, or the generic error text when it has none (c.a.a.f.R). */
    public static String toUserMessage(Exception exception, Context context) {
        String message = exception.getLocalizedMessage();
        return message != null ? message : context.getString(R.string.an_error_has_occured);
    }
}
