/*
 * Shows a string array in a spinner where the first entry acts as a hint that cannot be chosen.
 * Dropdown rows get even padding, with the hint row shaded grey. The closed view loses its left
 * padding, and isEnabled blocks position 0.
 */
package app.filter.ui.listener

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.SpinnerFieldBinding
import common.util.DialogUtils
import com.mirivia.auptitpanier.R

/**
 * A Custom adapter to consider the first option as a placeholder / Hint
 */
class DropDownAdapter(binding: SpinnerFieldBinding, items: Array<String>, context: Context, resource: Int, objects: Array<String>) : ArrayAdapter<String>(context, resource, objects) {

    /**
     * Each dropdown row gets the screen's start/end spacing horizontally and vertical padding from
     * DialogUtils.dpToPx(context, 12f).
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view= super.getDropDownView(position, convertView, parent) as TextView
        val screenSpace=context.resources.getDimension(R.dimen.default_screen_space_start_end).toInt()
        val spaceVerticalInPx=DialogUtils.dpToPx(context, 12f)
        view.setPadding(screenSpace,spaceVerticalInPx,screenSpace,spaceVerticalInPx)
        // The other rows are set to white, not left alone, because a recycled convertView may
        // still carry the grey from an earlier hint row.
        view.setBackgroundColor(if (position==0) ContextCompat.getColor(context,R.color.light_grey) else Color.WHITE)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view= super.getView(position, convertView, parent)
        // Only the left padding is zeroed, so the shown selection starts flush at the left. Top,
        // right and bottom keep the values from the inflated layout.
        view.setPadding(0,view.paddingTop,view.paddingRight,view.paddingBottom)
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Returning false for position 0 stops the hint from being picked in the dropdown; every
        // later position stays selectable.
        return position != 0
    }

}
