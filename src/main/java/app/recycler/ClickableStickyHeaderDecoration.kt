package app.recycler

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pins the header of the first visible item (the nearest position at or above it for which
 * [RecyclerHelper.isFullSpan] is true) to the top of the list; the next header pushes it up.
 * The header view comes from [RecyclerHelper.createViewFor]; a tap on the pinned header is
 * handed to [RecyclerHelper.onHeaderClick].
 */
class ClickableStickyHeaderDecoration(private val recyclerHelper: RecyclerHelper) : RecyclerView.ItemDecoration() {

    /**
     * NO_POSITION whenever the last draw showed no header; taps are tested against it, so they
     * only count on a header that was drawn.
     */
    private var headerPosition = RecyclerView.NO_POSITION
    /**
     * Bottom edge of the drawn header in list coordinates: top plus measured height. For example,
     * top -20 and height 60 give 40.
     */
    private var headerBottom = 0
    private var list: RecyclerView? = null

    private val tapListener = object : RecyclerView.SimpleOnItemTouchListener() {
        private var pressed = false

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only a press that starts on the header claims the gesture; returning true keeps its
            // later events from reaching the rows below.
            if (e.actionMasked == MotionEvent.ACTION_DOWN) pressed = onHeader(e)
            return pressed
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.actionMasked == MotionEvent.ACTION_UP && pressed && onHeader(e)) {
                recyclerHelper.onHeaderClick(rv, headerPosition)
            }
            if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) pressed = false
        }
    }

    private fun onHeader(e: MotionEvent) = headerPosition != RecyclerView.NO_POSITION && e.y < headerBottom

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The tap listener is attached on the first draw and moved if this decoration is drawn for
        // another list, so at most one list holds it.
        if (list !== parent) {
            list?.removeOnItemTouchListener(tapListener)
            parent.addOnItemTouchListener(tapListener)
            list = parent
        }
        // Cleared before the early returns, so a frame that draws no header also ends header taps.
        headerPosition = RecyclerView.NO_POSITION
        val first = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(first)
        if (firstPosition == RecyclerView.NO_POSITION) return
        val position = (firstPosition downTo 0).firstOrNull { recyclerHelper.isFullSpan(it) } ?: return

        val header = recyclerHelper.createViewFor(parent, position)
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        // The next header on screen pushes this one up once it reaches its bottom edge.
        var top = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition > position && recyclerHelper.isFullSpan(childPosition)) {
                // minOf(0, …) keeps the header at or above the top. For example, a next header at
                // 30 with a header height of 50 gives -20.
                top = minOf(0, child.top - header.measuredHeight)
                break
            }
        }
        canvas.save()
        canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
        header.draw(canvas)
        canvas.restore()
        headerPosition = position
        headerBottom = top + header.measuredHeight
    }
}
