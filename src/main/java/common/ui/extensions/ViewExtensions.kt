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
