package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.ui.extensions.dpToPx

/**
 * Spaces the cards of a grid (or of a plain list, taken as one column): [top] above the first
 * row, [bottom] under each row, [inter] between two cards across and between the outer cards and
 * the list's edges, and [side] at the far side of the list, after the last row, so that the last
 * cards clear the switch button floating over the list. Sizes are in pixels.
 */
class RecyclerItemSpaceDecoration private constructor(
    private val top: Int,
    private val side: Int,
    private val bottom: Int,
    private val inter: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed, or not yet bound, have no adapter position. Their offsets are left
        // unset.
        if (position == RecyclerView.NO_POSITION) return
        val lm = parent.layoutManager
        // A layout manager that is not a grid counts as one span, so each position is its own row.
        val spanCount = (lm as? GridLayoutManager)?.spanCount ?: 1
        val lookup = (lm as? GridLayoutManager)?.spanSizeLookup
        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position
        // Uses state.itemCount, so the last row follows the current layout pass.
        val lastRow = lookup?.getSpanGroupIndex(state.itemCount - 1, spanCount) ?: state.itemCount - 1
        // An item spanning the full width starts at span 0 and ends at spanCount, so it gets the
        // full inter on both sides.
        outRect.left = if (spanIndex == 0) inter else inter / 2
        // The two halves of an inner gap add up to inter even when inter is odd. Example: inter 9
        // gives 5 on the right of the left card and 4 on the left of the next card.
        outRect.right = if (spanIndex + spanSize == spanCount) inter else inter - inter / 2
        outRect.top = if (row == 0) top else 0
        // Side is added to bottom only for the last row. Example: bottom 16 and side 56 give 72
        // under the last row.
        outRect.bottom = if (row == lastRow) bottom + side else bottom
    }

    /** Each space is given in dp, converted with the given context. */
    class Builder(context: Context) {
        private var top = 0
        private var side = 0
        private var bottom = 0
        private var inter = 0

        fun spaceTopCard(context: Context, dp: Float) = apply { top = context.dpToPx(dp) }

        fun spaceSideCard(context: Context, dp: Float) = apply { side = context.dpToPx(dp) }

        fun spaceBottomCard(context: Context, dp: Float) = apply { bottom = context.dpToPx(dp) }

        fun spaceInterCard(context: Context, dp: Float) = apply { inter = context.dpToPx(dp) }

        fun build() = RecyclerItemSpaceDecoration(top, side, bottom, inter)
    }
}
