package app.views

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** True when some part of the view is visible inside its own bounds (not clipped away entirely). */
val View.isLocalVisible: Boolean
    get() = getLocalVisibleRect(Rect())

/** Sets the layout width and height in pixels and asks for a new layout. */
fun View.setSize(width: Int, height: Int) {
    // A view that is not in a layout yet gets MarginLayoutParams, so setTranslationLTRB works on
    // it later.
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(width, height)
    params.width = width
    params.height = height
    // The params are assigned back, not just changed, so the view asks for a new layout.
    layoutParams = params
}

/**
 * Moves the view inside its parent by its left, top, right and bottom margins, in pixels; a null
 * side keeps its current margin.
 */
fun View.setTranslationLTRB(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    // If the params carry no margins, nothing happens.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin,
    )
    layoutParams = params
}
