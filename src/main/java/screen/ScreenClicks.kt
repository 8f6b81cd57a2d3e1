package screen

import android.view.View
import android.widget.ImageView
import app.core.click.StreamType
import app.core.click.clickDebounced
import app.core.click.findCoreActivity

/**
 * A click handler paced like CoreActivity's View.onClick (500 ms, the first click of a burst
 * wins), collected while the CoreActivity showing this view lives. The view must be inside a
 * CoreActivity.
 */
fun View.onScreenClick(action: () -> Unit) =
    clickDebounced(findCoreActivity()!!, 500, StreamType.values()[1], true, action)

/** Shows a drawable resource in this image view. */
fun ImageView.loadImageResource(resId: Int) {
    // The drawable is decoded on the calling thread, which must be the main thread like any other
    // view change.
    setImageResource(resId)
}

/** The same click handler for [view], named by the view. */
@JvmName("onScreenClickOf")
fun onScreenClick(view: View, action: () -> Unit) = view.onScreenClick(action)
