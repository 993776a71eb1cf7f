package common.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mirivia.auptitpanier.R

/*
 * The app's Kotlin extension functions (merged by R8 into c.a.a.f and imported under several
 * packages), written once here.
 */

/** True when the app holds the fine or the coarse location permission. */
fun Activity.userLocationPermitted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Hides the soft keyboard of the activity's focused view, or of its window. */
fun hideKeyboard(activity: Activity) = common.util.DialogUtils.hideKeyboard(activity)

/** The message shown to the user for an error: the exception's own text, or a generic one. */
fun Exception.errorMessage(context: Context): String =
    localizedMessage ?: context.getString(R.string.an_error_has_occured)

/** Shows the text in this error line, or hides the line when it is null. */
fun TextView.setErrorText(text: String?) {
    this.text = text
    visibility = if (text == null) View.GONE else View.VISIBLE
}

/** dp to whole pixels for this context's display. */
fun Context.dpToPx(dp: Float): Int =
    android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * Readies a divider builder for a screen (c.a.a.f.s). The builder keeps no context and has no
 * defaults to take from it, so it is left as it is.
 */
fun app.ui.StateSelectorBuilder.initBuilder(context: Context): app.ui.StateSelectorBuilder = this

/** Sets the click listener through the app's throttled listener (DialogUtils.setOnClickListener). */
fun View.setOnClick(listener: View.OnClickListener) = common.util.DialogUtils.setOnClickListener(this, listener)
