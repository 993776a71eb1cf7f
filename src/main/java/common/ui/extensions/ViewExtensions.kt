package common.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.ThrottledClickListener
import com.mirivia.auptitpanier.R

/*
 * The app's Kotlin extension functions (merged by R8 into c.a.a.f and imported under several
 * packages), written once here.
 */

/** True when the app holds the fine or the coarse location permission. */
fun Activity.userLocationPermitted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Sets a click listener that drops a click coming within 200 ms of the last one. */
fun View.setOnClickAction(listener: View.OnClickListener) = setOnClickListener(ThrottledClickListener(listener))

/** The exception's message for the user, or the generic error text when it has none. */
fun Exception.toUserMessage(context: Context): String = localizedMessage ?: context.getString(R.string.an_error_has_occured)

/** The given dp in whole pixels of this context's screen. */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** Size in pixels of the window's display. */
@Suppress("DEPRECATION")
fun WindowManager.getScreenSize(): Point = Point().also { defaultDisplay.getSize(it) }

/** Asks for the location permissions; the answer comes back with request code 1234. */
@Suppress("DEPRECATION")
fun Fragment.requestAccessLocationPermissions() =
    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1234)
