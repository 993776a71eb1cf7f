package common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.location.Location;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import app.sizing.SizeSpec;
import app.ui.DividerSizesBuilder;
import app.filter.ui.listener.CheckedVisibilityListener;
import app.filter.ui.listener.LastItemVisibilityHandler;
import android.util.Patterns;
import android.widget.EditText;

import app.filter.ui.listener.FieldTextWatcher;
import app.ui.ThrottledClickListener;
import app.ui.binding.FieldInputBinding;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.SpinnerFieldBinding;
import app.ui.binding.SwitchFieldBinding;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.mirivia.auptitpanier.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * The app's helper functions for views, input fields, lists, links and permissions.
 */
public final class DialogUtils {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private DialogUtils() {
    }

    /** Distance in metres from a location to a map point. */
    public static float distanceTo(Location location, LatLng latLng) {
        // distanceBetween writes the distance into results[0]; a one-slot array asks for no
        // bearings.
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), latLng.latitude, latLng.longitude, results);
        return results[0];
    }

    /** Shows the message under the input, or hides the error line when it is null. */
    public static void showError(FieldInputBinding binding, String message) {
        showError(binding.textViewError, message);
    }

    /** Shows the message under the spinner, or hides the error line when it is null. */
    public static void showError(SpinnerFieldBinding binding, String message) {
        showError(binding.spinnerError, message);
    }

    /** Shows the message under the switch, or hides the error line when it is null. */
    public static void showError(SwitchFieldBinding binding, String message) {
        showError(binding.switchError, message);
    }

    /** Shows the message under the input, or hides the error line when it is null. */
    public static void showError(InputFieldBinding binding, String message) {
        showError(binding.inputError, message);
    }

    /**
     * Only null hides the line; an empty message leaves a blank visible line.
     */
    private static void showError(TextView errorView, String message) {
        errorView.setText(message);
        errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /** Sets a click listener that drops a click coming within 200 ms of the last one. */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        // Each call wraps the listener anew and replaces whatever listener the view had.
        view.setOnClickListener(new ThrottledClickListener(listener));
    }

    /** Hides the soft keyboard of the activity's focused view, or of its window. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still lets the keyboard be closed.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Density-independent pixels to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // Rounded, not truncated: 18dp at density 2.625 is 47.25px and gives 47, and 1dp at 0.75
        // is 0.75px and gives 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The app's default list spacing: 8 dp between items and at the sides; callers set their own after it. */
    public static void setUp(DividerSizesBuilder builder, Context context) {
        // Each field gets its own FixedSize instance.
        builder.dividerSpec = new SizeSpec.FixedSize(dpToPx(context, 8.0F));
        builder.widthDefault = new SizeSpec.FixedSize(dpToPx(context, 8.0F));
    }

    /** The same call as setOnClickListener, under the name some screens use. */
    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    /** An e-mail address of the usual form (name@domain.tld). */
    public static boolean isValidEmail(String email) {
        // The address must not be null, because the matcher throws on null.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A first name has at least 2 characters. */
    public static boolean isValidFirstName(String firstName) {
        // Counts UTF-16 chars with no trimming, so two spaces pass; a null name throws.
        return firstName.length() >= 2;
    }

    /** A last name has at least 2 characters. */
    public static boolean isValidLastName(String lastName) {
        return lastName.length() >= 2;
    }

    /** A password has at least 6 characters (the least Firebase Auth accepts). */
    public static boolean isValidPassword(String password) {
        return password.length() >= 6;
    }

    /** Same as setOnClickListener: a click within 200 ms of the last one is dropped. */
    public static void setOnClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    /**
     * The app's default list spacing (setUp) under the name ShopDetailView calls.
     */
    public static app.ui.DividerSizesBuilder bindContext(app.ui.DividerSizesBuilder builder, Context context) {
        setUp(builder, context);
        return builder;
    }

    /** True when the app holds the fine or the coarse location permission. */
    public static boolean checkOrAskDialogPermission(Context context) {
        // Either permission is enough, so coarse alone gives true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Tells the callback the position of each item the user selects in the spinner. */
    public static void setOnItemSelected(Spinner spinner, final Function1<? super Integer, Unit> callback) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                callback.invoke(position);
            }

            // The callback is not called when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows the "other" view only while the spinner is on its last label, the "other" choice.
     */
    public static void linkOtherField(SpinnerFieldBinding binding, View otherView, String[] labels) {
        LastItemVisibilityHandler handler = new LastItemVisibilityHandler(binding, otherView, labels);
        setOnItemSelected(binding.spinner, handler);
        // Sets the visibility now for the current selection. With empty labels, length - 1 is -1,
        // the position Spinner reports when nothing is selected, so the view shows.
        otherView.setVisibility(binding.spinner.getSelectedItemPosition() == labels.length - 1 ? View.VISIBLE : View.GONE);
    }

    /** Shows the view only while the switch is checked. */
    public static void attachSwitch(SwitchFieldBinding binding, View view) {
        // Replaces any earlier checked listener. The view's visibility is not set here for the
        // current state.
        binding.mySwitch.setOnCheckedChangeListener(new CheckedVisibilityListener(binding, view));
    }

    /** Opens the dialer on the number. */
    public static void actionDial(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and needs no call permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    /** Shows the text, or hides the view when the text is null. */
    public static void setTextOrGone(TextView view, CharSequence text) {
        view.setText(text);
        // Only null hides the view; empty text keeps it visible.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The exception's own message, or the generic error text when it has none. */
    public static String toUserMessage(Exception exception, Context context) {
        String message = exception.getLocalizedMessage();
        // An empty message is returned as it is; only null falls back to the generic text.
        return message != null ? message : context.getString(R.string.an_error_has_occured);
    }

    /**
     * Sets up a labelled text field: label, hint, first text and input type; saveText says whether
     * the typed text is kept with the view's saved state. Each change clears the field's error and
     * goes to onTextChange.
     */
    public static void setupInput(FieldInputBinding binding, String label, String hint, String text,
                                  int inputType, boolean saveText, Function1<String, Unit> onTextChange) {
        binding.textViewLabel.setText(label);
        binding.editTextValue.setHint(hint);
        // The text is set before this call's watcher is added, so that text does not reach
        // onTextChange.
        binding.editTextValue.setText(text);
        binding.editTextValue.setInputType(inputType);
        // With saveText false, the view does not restore its text itself after recreation.
        binding.editTextValue.setSaveEnabled(saveText);
        // Each call adds another watcher, so setting up the same field twice calls onTextChange
        // twice per change.
        binding.editTextValue.addTextChangedListener(new FieldTextWatcher(binding, onTextChange));
    }

    /** Sets up a button with a progress bar and an error line: its label, and its click action. */
    public static void setupButton(ProgressBinding binding, String label, Function0<Unit> onClick) {
        binding.titleText.setText(label);
        // INVISIBLE keeps the bar's space, so showing it later does not shift the button's layout.
        binding.progressBar.setVisibility(View.INVISIBLE);
        showError(binding.errorText, null);
        // The whole root is the click target, through the throttled listener.
        setOnClickListener(binding.root, view -> onClick.invoke());
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showKeyboard(EditText editText) {
        // Focus comes first, since showSoftInput acts on the view that has focus.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Same as setupButton: the button's label, and its click action. */
    public static void setActionButton(ProgressBinding binding, String label, Function0<Unit> onClick) {
        setupButton(binding, label, onClick);
    }

    /** True when the app may write to the shared storage (WRITE_EXTERNAL_STORAGE granted). */
    public static boolean checkStoragePermission(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Same as setOnClickListener: the click goes through the app's throttled listener. */
    public static void trySetListeners(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }
}
