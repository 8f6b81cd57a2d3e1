package extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical grid of [spanCount] columns. */
fun RecyclerView.gridLayoutManager(spanCount: Int) {
    // Replaces any layout manager set before; the grid is vertical by default.
    layoutManager = GridLayoutManager(context, spanCount)
}

/** Space (in pixels) around each item: [horizontalPx] left and right, [verticalPx] above and below. */
fun RecyclerView.customItemDecorator(horizontalPx: Int = 0, verticalPx: Int = 0) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each item gets the gap on every side, so neighbours sit twice apart: 8 px gives 16
            // between items, 8 at edges.
            outRect.set(horizontalPx, verticalPx, horizontalPx, verticalPx)
        }
    })
}
