/*
 * Sizes and places an inner image and its container over the on-screen area of a source image,
 * then slides the container's parent back to zero vertical translation. The visible flag picks 250
 * ms over 200 ms for both that slide and the transition from createTransition.
 */
package app.transition

import android.graphics.Rect
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import app.listener.TransitionCallbacks
import app.views.isLocalVisible
import app.views.setSize
import app.views.setTranslationLTRB

class SharedImageTransition(
    val sourceImage: ImageView?,
    val internalImage: ImageView,
    val internalImageContainer: FrameLayout,
) {
    var expanded = false
    var visible = false

    fun createTransition(onEnd: (() -> Unit)?): Transition {
        val transition = AutoTransition()
        transition.setDuration((if (visible) 250 else 200).toLong())
        transition.setInterpolator(DecelerateInterpolator())
        transition.addListener(TransitionCallbacks({ onEnd?.invoke() }, null, null, null, null))
        return transition
    }

    fun alignToSource() {
        // With no source image, nothing is sized and the parent slide is skipped too.
        if (sourceImage == null) {
            return
        }

        if (sourceImage.isLocalVisible) {
            val globalRect = Rect()
            sourceImage.getLocalVisibleRect(globalRect)
            internalImage.setSize(sourceImage.width, sourceImage.height)
            // Local visible offsets are passed negated, e.g. a source clipped by 30 px at its top
            // gives a top of -30.
            internalImage.setTranslationLTRB(-globalRect.left, -globalRect.top, null, null)

            val containerRect = Rect()
            sourceImage.getGlobalVisibleRect(containerRect)
            internalImageContainer.setSize(containerRect.width(), containerRect.height())
            internalImageContainer.setTranslationLTRB(
                containerRect.left,
                containerRect.top,
                containerRect.right,
                containerRect.bottom
            )
        }

        // Runs even when the source is not visible.
        containerParent.animate().translationY(0f).setDuration(if (visible) 250 else 200).start()
    }

    /**
     * Read anew on each access; the cast throws if the parent is null or not a ViewGroup.
     */
    val containerParent: ViewGroup
        get() = internalImageContainer.parent as ViewGroup
}
