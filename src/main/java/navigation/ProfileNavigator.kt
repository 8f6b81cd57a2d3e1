package navigation

import android.content.Context
import android.app.Activity
import android.content.Intent

/**
 * Screen navigation of the profile and premium flows.
 */
object ProfileNavigator {
    /** The premium screen, as the filter's locked controls open it (ProfileNavigator.companion.open). */
    @JvmField
    val companion = ProfileNavigatorCompanion

    object ProfileNavigatorCompanion {
        /**
         * Same target as openPremium; both names lead to the purchase screen.
         */
        fun open(activity: Activity) = DatingNavigator.openPremium(activity)
    }

    /** The premium screen, as the liked-me / recommended lists open it for a user who is not premium. */
    @JvmStatic
    fun openProfile(activity: Activity) = DatingNavigator.openPremium(activity)

    /** The dating home under a list screen that was the only one of its task. */
    @JvmStatic
    fun startMain(activity: Activity) = DatingNavigator.openHome(activity)

    /** Opens [intent] with the given enter and exit animations (the dating home's avatar opens the own profile so). */
    @JvmStatic
    fun start(context: Context, intent: Intent, enterAnim: Int = 0, exitAnim: Int = 0) =
        ActivityNavigator.startActivity(context, intent, enterAnim, exitAnim)

    /** The premium purchase screen. */
    @JvmStatic
    fun openPremium(activity: Activity) = DatingNavigator.openPremium(activity)

    /**
     * Called when the process lifecycle stops (TorletiaApplication.onStopped on each IdleEvent), as
     * under an image picker, a Custom Tab, the share sheet or Home: drops this app's profile
     * navigation registration. The navigator registers nothing beyond the screens' own lifecycles
     * (MainEventsRegistry follows its screen), so the task and its screens stay for the user to come
     * back to, and a picker's result reaches the screen that asked for it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun unregister(context: Context) = Unit

    /**
     * Opens the dating home (DatingMainActivity), for a profile screen that was the only one of its
     * task and closes now.
     */
    @JvmStatic
    fun navigateToMain(activity: android.app.Activity) {
        // Same class name as DatingNavigator.DATING_MAIN, written out; the two must change
        // together. No flags, so an existing home is not reused.
        activity.startActivity(android.content.Intent().setClassName(activity, "com.obtefen.desla.mvvm.view.main.DatingMainActivity"))
    }

    /**
     * Opens [intent] from [activity] with the given enter and exit animations; when no app can open
     * it, [onFailure] runs instead (the settings dialog's "contact us" falls back so).
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(activity: android.app.Activity, intent: android.content.Intent, enterAnim: Int = 0, exitAnim: Int = 0, onFailure: (() -> Unit)? = null) {
        // A caller with no onFailure gets nothing at all when no app can open the intent.
        try {
            activity.startActivity(intent)
            // Runs only after a successful start; a failed start gets no transition.
            activity.overridePendingTransition(enterAnim, exitAnim)
        } catch (e: android.content.ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; any other failure of the start still
            // propagates.
            onFailure?.invoke()
        }
    }
}
