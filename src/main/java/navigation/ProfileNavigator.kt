package navigation

import android.app.ActivityManager
import android.content.Context
import android.app.Activity
import android.content.Intent

/**
 * Screen navigation of the profile and premium flows.
 */
object ProfileNavigator {
    /** Opens [intent] with the given enter and exit animations (the dating home's avatar opens the own profile so). */
    @JvmStatic
    fun start(context: Context, intent: Intent, enterAnim: Int = 0, exitAnim: Int = 0) =
        ActivityNavigator.startActivity(context, intent, enterAnim, exitAnim)

    /** The premium purchase screen (J30). */
    @JvmStatic
    fun openPremium(activity: Activity) = DatingNavigator.openPremium(activity)

    /**
     * Called when the app goes idle (back pressed on the task root, where CoreActivity does not
     * run the default back handling): the app's tasks are finished and removed, so the app leaves
     * the screen.
     */
    @JvmStatic
    fun unregister(context: Context) {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in manager.appTasks) {
            task.finishAndRemoveTask()
        }
    }
}
