package navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent

/**
 * Starts screens with an enter and an exit animation. From an activity the animations are set
 * with overridePendingTransition; from any other context (the application) the intent needs a new
 * task and the animations go in the start options.
 */
object Navigator {
    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, intent: Intent, enterAnim: Int = 0, exitAnim: Int = 0) {
        // Only an activity can take overridePendingTransition, and it must come right after
        // startActivity.
        if (context is Activity) {
            context.startActivity(intent)
            context.overridePendingTransition(enterAnim, exitAnim)
        } else {
            // Starting from a non-activity context without NEW_TASK throws, so the flag is always
            // added here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Animations of 0 mean none in both branches.
            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, enterAnim, exitAnim).toBundle())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, intent: Intent, enterAnim: Int = 0, exitAnim: Int = 0) =
        navigate(context, intent, enterAnim, exitAnim)

    @JvmStatic
    @JvmOverloads
    fun startWithAnim(context: Context, intent: Intent, enterAnim: Int = 0, exitAnim: Int = 0) =
        navigate(context, intent, enterAnim, exitAnim)

    /** Opens the dating home, for a screen that was the only one of its task and closes now. */
    @JvmStatic
    fun finishToHome(activity: android.app.Activity) = ProfileNavigator.navigateToMain(activity)
}
