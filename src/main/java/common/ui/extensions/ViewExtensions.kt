package common.ui.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Point
import android.view.WindowManager
import androidx.fragment.app.Fragment
import common.util.DialogUtils
import app.sizing.SizeSpec
import app.ui.DividerSizesBuilder
import app.ui.binding.ProgressBinding
import com.mirivia.auptitpanier.R

/*
 * The app's Kotlin extension functions for views, fields, lists and the divider builder.
 */

/** True when the app holds the fine or the coarse location permission. */
fun Activity.userLocationPermitted(): Boolean = DialogUtils.checkOrAskDialogPermission(this)

/** The exception's own message for the user, or a generic one when it has none. */
fun Exception.errorMessage(context: Context): String = DialogUtils.toUserMessage(this, context)

/** Shows the text, or hides the view when the text is null or empty. */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    // Unlike DialogUtils.setTextOrGone, empty text hides the view too. The text is set even when
    // the view ends up hidden.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** A new item view for the adapter position, created and bound by the list's adapter. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.viewForPosition(position: Int): View {
    // The list must have an adapter; a null one fails this cast.
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // The holder is made and bound outside the list's own layout and is not added to the list
    // here.
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}
/** dp to whole pixels for the context's display. */
fun dp(context: android.content.Context, value: Float): Int = common.util.DialogUtils.dpToPx(context, value)

/** Runs the action on a click, through ClickDelegate. */
fun setClickDelegate(view: android.view.View, action: () -> Unit) {
    // Each call replaces the view's click listener.
    view.setOnClickListener(app.ui.holder.ClickDelegate(common.item.ClickAction(action)))
}

/** Shows the text, or hides the view when the text is null. */
fun setTextOrGone(textView: android.widget.TextView, text: String?) = textView.setTextOrGone(text)

/** Calls the block with the new text after every change of the field. */
fun android.widget.EditText.textChanged(block: (String) -> Unit) {
    // Each call adds another watcher; earlier ones stay attached.
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null Editable reaches the block as an empty string.
        override fun afterTextChanged(s: android.text.Editable?) = block(s?.toString().orEmpty())
    })
}

/** The text without its diacritics ("é" becomes "e"). */
fun String.removeAccents(): String =
    java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

/** Sets the click listener through the app's throttled listener (DialogUtils.setOnClickListener). */
fun android.view.View.setClickListener(listener: android.view.View.OnClickListener) =
    common.util.DialogUtils.setOnClickListener(this, listener)

/** Shows the soft keyboard for the focused view of the activity. */
fun Activity.showSoftKeyboard() {
    // Does nothing when no view has focus.
    val view = currentFocus ?: return
    (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
}

/** Opens the mail app on a new message to the address with the subject. */
fun android.content.Context.sendEmail(to: String, subject: String) {
    // SENDTO with mailto: is offered only to mail apps. With none installed, startActivity throws
    // ActivityNotFoundException, which is not caught here.
    startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
        .putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(to))
        .putExtra(android.content.Intent.EXTRA_SUBJECT, subject))
}

/** The window's size in pixels (x = width, y = height). */
fun android.view.WindowManager.currentWindowMetricsPointCompat(): android.graphics.Point = getScreenSize()
/** Sets a click listener that drops a click coming within 200 ms of the last one. */
fun View.setOnClickAction(listener: View.OnClickListener) = DialogUtils.setOnClickListener(this, listener)

/** The exception's message for the user, or the generic error text when it has none. */
fun Exception.toUserMessage(context: Context): String = DialogUtils.toUserMessage(this, context)

/** The given dp in whole pixels of this context's screen. */
fun Context.dpToPx(dp: Float): Int = DialogUtils.dpToPx(this, dp)

/** Size in pixels of the window's display. */
@Suppress("DEPRECATION")
fun WindowManager.getScreenSize(): Point = Point().also { defaultDisplay.getSize(it) }

/** Asks for the location permissions; the answer comes back with request code 1234. */
@Suppress("DEPRECATION")
fun Fragment.requestAccessLocationPermissions() =
    requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1234)
/** Hides the soft keyboard of the activity. */
fun Activity.hideKeyboard() = DialogUtils.hideKeyboard(this)
/** Same as setOnClickAction, for a Kotlin function. */
fun View.onClick(action: (View) -> Unit) = DialogUtils.setOnClickListener(this, View.OnClickListener { action(it) })

/** A progress button at rest: the label shown, no progress, no error; a click runs the action. */
fun ProgressBinding.setUp(text: String, action: () -> Unit) = DialogUtils.setupButton(this, text, action)

/** DividerSizesBuilder keeps no context and no defaults: only the specs set after this call apply. */
fun DividerSizesBuilder.applyDefaults(context: Context): DividerSizesBuilder = this

/** Spacing between consecutive rows of the given view type. */
fun DividerSizesBuilder.setSize(viewType: Int, spec: SizeSpec): DividerSizesBuilder = putDivider(viewType, spec)

/** Divider between consecutive rows of each given view type. */
fun DividerSizesBuilder.setDividers(viewTypes: Set<Int>, spec: SizeSpec) = apply { viewTypes.forEach { putDivider(it, spec) } }

/** Border above the first row of each run of the given view types. */
fun DividerSizesBuilder.setTopBorders(viewTypes: Set<Int>, spec: SizeSpec) = apply { viewTypes.forEach { putTop(it, spec) } }

/** Border below the last row of each run of the given view types that another row follows. */
fun DividerSizesBuilder.setBottomBorders(viewTypes: Set<Int>, spec: SizeSpec) = apply { viewTypes.forEach { putBottom(it, spec) } }

/** Border below the list's last row, when it is of one of the given view types. */
fun DividerSizesBuilder.setEndBorders(viewTypes: Set<Int>, spec: SizeSpec) = apply {
    // The map is created on first use. A later call adds to it, and a type set again replaces its
    // spec.
    lastDecorations = (lastDecorations ?: HashMap()).apply { viewTypes.forEach { put(it, spec) } }
}
/** Hides the soft keyboard of the activity's focused view, or of its window. */
@JvmName("hideActivityKeyboard")
fun hideKeyboard(activity: Activity) = common.util.DialogUtils.hideKeyboard(activity)

/** Shows the text in this error line, or hides the line when it is null. */
fun TextView.setErrorText(text: String?) = DialogUtils.setTextOrGone(this, text)

/**
 * Readies a divider builder for a screen. The builder keeps no context and has no defaults to
 * take from it, so it is left as it is.
 */
fun app.ui.DividerSizesBuilder.initBuilder(context: Context): app.ui.DividerSizesBuilder = this

/** Sets the click listener through the app's throttled listener (DialogUtils.setOnClickListener). */
fun View.setOnClick(listener: View.OnClickListener) = common.util.DialogUtils.setOnClickListener(this, listener)

/** Same as setTextOrGone: the text, or the view gone when the text is null or empty. */
fun TextView.setTextOrHide(text: CharSequence?) = setTextOrGone(text)
