package common.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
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

/** Shows the text, or hides the view when the text is null or empty. */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** A new item view for the adapter position, created and bound by the list's adapter. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.viewForPosition(position: Int): View {
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}
