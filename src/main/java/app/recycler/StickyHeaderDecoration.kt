package app.recycler

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the rows on screen drawn over the list's top edge while the list scrolls.
 * A header is a position the helper reports as full-span; the next header pushes it up.
 */
class StickyHeaderDecoration(private val recyclerHelper: RecyclerHelper) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        // Walks back to position 0; if no header is found at or above the top row, nothing is
        // drawn.
        val headerPosition = (topPosition downTo 0).firstOrNull { recyclerHelper.isFullSpan(it) } ?: return
        // A header still fully in place needs no copy over it.
        if (headerPosition == topPosition && topChild.top >= parent.paddingTop) return
        val header = recyclerHelper.createViewFor(parent, headerPosition)
        var top = parent.paddingTop
        // Starts at 1 because child 0 can never be a later header: if the top row is full-span, it
        // is the header itself.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > headerPosition && recyclerHelper.isFullSpan(position)) {
                // The pinned header never goes below paddingTop; the next header only ever lifts
                // it.
                top = minOf(top, child.top - header.height)
                break
            }
        }
        canvas.save()
        canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
        header.draw(canvas)
        canvas.restore()
    }
}
