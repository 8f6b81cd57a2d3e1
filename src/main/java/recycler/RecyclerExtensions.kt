package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A linear layout manager in [orientation] (horizontal by default, as the image strips use). */
fun RecyclerView.setLinearLayoutManager(
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false,
) {
    // Horizontal unless told otherwise; reverseLayout lays items out from the far end.
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
}

/** Space (in pixels) after every item but the last: [endSpace] at its right, [bottomSpace] below. */
fun RecyclerView.addItemSpacing(endSpace: Int = 0, bottomSpace: Int = 0) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // With no adapter the count is 0, so last is -1 and no item gets any space.
            val last = (parent.adapter?.itemCount ?: 0) - 1
            // A view being removed has NO_POSITION and gets no offset; only the last item is left
            // out, so no space trails the list.
            if (position != RecyclerView.NO_POSITION && position < last) {
                outRect.right = endSpace
                outRect.bottom = bottomSpace
            }
        }
    })
}
