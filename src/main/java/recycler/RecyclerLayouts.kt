package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx

/** A vertical list, one item under the other. */
fun RecyclerView.setUp() {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

/**
 * Even [spacing] (pixels) between the cells of a grid; with [includeEdge] the outer edges get the
 * same space, otherwise the cells touch the edges.
 */
fun RecyclerView.addSpacing(spacing: Int, includeEdge: Boolean = false) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            // Any manager that isn't a grid counts as a single column.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            // The column is right only while every item takes one span.
            val column = position % spanCount
            if (includeEdge) {
                // Example, spacing 12 across 3 columns: column 0 gets left 12, right 4; column 1
                // left 8, right 8; column 2 left 4, right 12. Every gap adds up to 12.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) outRect.top = spacing
                outRect.bottom = spacing
            } else {
                // Same numbers without edges: column 0 gets left 0, right 8; column 1 left 4,
                // right 4; column 2 left 8, right 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) outRect.top = spacing
            }
        }
    })
}

/** Side margins (dp) around every item of a list. */
fun RecyclerView.setSpacing(marginLeft: Int = 0, marginRight: Int = 0) {
    // Converted once, when the decoration is added; the offsets themselves are in pixels.
    val left = context.dpToPx(marginLeft)
    val right = context.dpToPx(marginRight)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = left
            outRect.right = right
        }
    })
}
