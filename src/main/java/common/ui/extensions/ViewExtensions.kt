package common.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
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

/** The exception's own message for the user, or a generic one when it has none. */
fun Exception.errorMessage(context: Context): String =
    localizedMessage ?: context.getString(R.string.an_error_has_occured)
