package common.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sizing.SizeSpec
import app.ui.StateSelectorBuilder
import app.ui.binding.ProgressBinding
import common.util.DialogUtils
import kotlin.math.roundToInt

/*
 * The app's Kotlin extension functions (merged by R8 into c.a.a.f and imported under several
 * packages), written once here.
 */

/** True when the app holds the fine or the coarse location permission. */
fun Activity.userLocationPermitted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** Shows the text, or hides the view when there is none (c.a.a.f.W0). */
fun TextView.setTextOrGone(text: CharSequence?) = DialogUtils.setTextOrGone(this, text)

/** The message to show the user for this exception (c.a.a.f.R). */
fun Exception.toUserMessage(context: Context): String = DialogUtils.toUserMessage(this, context)

/** Sets a click listener that drops a click coming within 200 ms of the last one. */
fun View.setOnClickAction(listener: View.OnClickListener) = DialogUtils.setOnClickListener(this, listener)

/** Same as setOnClickAction, for a Kotlin function. */
fun View.onClick(action: (View) -> Unit) = DialogUtils.setOnClickListener(this, View.OnClickListener { action(it) })

/** Converts density-independent pixels to whole pixels for this context's screen. */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()

/** A progress button at rest: the label shown, no progress, no error; a click runs the action. */
fun ProgressBinding.setUp(text: String, action: () -> Unit) {
    titleText.text = text
    progressBar.visibility = View.INVISIBLE
    errorText.setTextOrGone(null)
    root.setOnClickAction { action() }
}

/** Creates and binds the row of the given adapter position, measured and laid out to the list's width. */
fun RecyclerView.viewForPosition(position: Int): View {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    val view = holder.itemView
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return view
}

/** StateSelectorBuilder keeps no context and no defaults: only the specs set after this call apply. */
fun StateSelectorBuilder.applyDefaults(context: Context): StateSelectorBuilder = this

/** Spacing between consecutive rows of the given view type. */
fun StateSelectorBuilder.setSize(viewType: Int, spec: SizeSpec): StateSelectorBuilder = putDivider(viewType, spec)

/** Divider between consecutive rows of each given view type. */
fun StateSelectorBuilder.setDividers(viewTypes: Set<Int>, spec: SizeSpec) = apply { viewTypes.forEach { putDivider(it, spec) } }

/** Border above the first row of each run of the given view types. */
fun StateSelectorBuilder.setTopBorders(viewTypes: Set<Int>, spec: SizeSpec) = apply { viewTypes.forEach { putTop(it, spec) } }

/** Border below the last row of each run of the given view types that another row follows. */
fun StateSelectorBuilder.setBottomBorders(viewTypes: Set<Int>, spec: SizeSpec) = apply { viewTypes.forEach { putBottom(it, spec) } }

/** Border below the list's last row, when it is of one of the given view types. */
fun StateSelectorBuilder.setEndBorders(viewTypes: Set<Int>, spec: SizeSpec) = apply {
    lastDecorations = (lastDecorations ?: HashMap()).apply { viewTypes.forEach { put(it, spec) } }
}
