package overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.obtefen.spacexl.R

/**
 * The overlay drawn over the chatroom's image viewer (layout view_post_overlay): its close button
 * calls [onClickCloseListener].
 */
class PostOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var onClickCloseListener: (() -> Unit)? = null

    init {
        // Attached to this frame, so ivClose is looked up in this view's own tree.
        LayoutInflater.from(context).inflate(R.layout.view_post_overlay, this, true)
        // The listener is read at click time, so it can be set after construction; while null, the
        // click does nothing.
        requireViewById<ImageView>(R.id.ivClose).setOnClickListener { onClickCloseListener?.invoke() }
    }
}
