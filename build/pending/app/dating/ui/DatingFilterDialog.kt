// Build scaffold, not app code: DatingMainActivity creates the match filter dialog (helper match's
// DatingFilterDialog, J16, still being written) and shows it from its filter icons. Until the real
// src/main/java/app/dating/ui/DatingFilterDialog.kt lands, this stand-in has only those two calls and
// shows nothing; it is deleted when the real class comes in.
package app.dating.ui

open class DatingFilterDialog : androidx.fragment.app.DialogFragment() {
    @Suppress("UNUSED_PARAMETER")
    fun attachTo(fm: androidx.fragment.app.FragmentManager) = Unit

    /** The real dialog shows the filter here; the scaffold has no filter to show. */
    fun showSafely() = Unit
}
