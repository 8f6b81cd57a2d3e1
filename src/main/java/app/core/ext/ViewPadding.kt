package app.core.ext

import android.view.View
import util.dpToPx

/** Padding given in dp (the list strips' setPaddingDp(20, 20, bottom = 20): left and right 20 dp, bottom 20 dp). */
fun View.setPaddingDp(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) {
    // setPadding takes left, top, right, bottom, so the dp arguments are reordered to match.
    setPadding(context.dpToPx(left), context.dpToPx(top), context.dpToPx(right), context.dpToPx(bottom))
}
