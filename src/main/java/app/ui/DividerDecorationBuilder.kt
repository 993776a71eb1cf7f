package app.ui

import app.divider.LinearDividerDecoration
import app.sizing.SizeSpec

/** Dividers of the day's bookings list, set up on a DividerSizesBuilder. */
class DividerDecorationBuilder {
    /**
     * A second setDivider for the same view type replaces the first.
     */
    private val dividers = HashMap<Int, SizeSpec>()

    /** Drawn after the last item of a run of one of those view types, before another type. */
    var extraSpaceDivider: SizeSpec? = null

    /** Divider between two items of the view type. */
    fun setDivider(viewType: Int, divider: SizeSpec) {
        dividers[viewType] = divider
    }

    fun build(): LinearDividerDecoration = DividerSizesBuilder().apply {
        // Every view type given a divider also gets extraSpaceDivider as its bottom spacing. A
        // type never passed to setDivider gets neither.
        dividers.forEach { (viewType, divider) ->
            putDivider(viewType, divider)
            extraSpaceDivider?.let { putBottom(viewType, it) }
        }
    }.build()
}
