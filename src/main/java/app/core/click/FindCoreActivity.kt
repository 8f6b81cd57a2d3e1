package app.core.click

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import core.ui.CoreActivity

/**
 * The CoreActivity the view lives in, found through the context wrappers of its context; null when
 * the view is not inside one.
 */
fun View.findCoreActivity(): CoreActivity<*>? {
    var context: Context? = this.context
    // Unwraps wrappers such as ContextThemeWrapper. The first context that is not a ContextWrapper
    // ends the search with null.
    while (context is ContextWrapper) {
        if (context is CoreActivity<*>) return context
        context = context.baseContext
    }
    return null
}
