package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.notify.NotificationType
import com.obtefen.desla.mvvm.view.registration.DatingRegistrationActivity
import com.obtefen.spacexl.mvvm.model.data.notification.DataPayload
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Screen-closing, notification and system-bar helpers shared by the screens.
 */
object ChatUtils {
    /** Puts the focus in the field and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        // Focus first: showSoftInput acts on the focused view, and without focus the keyboard
        // stays closed.
        view.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request the system may decline.
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the soft keyboard of the screen's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the decor view's token still reaches the window's keyboard; flags 0
        // close it however it was opened.
        manager.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
    }

    /** Removes every notification this app has posted. */
    @JvmStatic
    fun clearNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    /** Closes the screen once it has handed over to the next one. */
    @JvmStatic
    fun finishTask(activity: Activity) {
        activity.finish()
    }

    /** Closes the screen with no exit animation. */
    @JvmStatic
    fun closeActivity(activity: Activity) {
        activity.finish()
        // Called right after finish, so the closing runs with no animation; 0, 0 means none.
        activity.overridePendingTransition(0, 0)
    }

    /** Gives a screen with no content of its own white system bars with dark icons. */
    /**
     * The end of a logout: the app starts over from its launcher screen in a new task (with no
     * stored user it goes on to the login) and the logout screen closes.
     */
    @JvmStatic
    fun finishLogout(activity: Activity) {
        // No launch intent when the app has no launcher screen; then nothing starts, but this
        // screen still closes.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            // NEW_TASK with CLEAR_TASK drops every screen of the old task, so back cannot return
            // to a logged-in screen.
            activity.startActivity(it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        closeActivity(activity)
    }

    @JvmStatic
    fun prepareActivity(activity: Activity) {
        // Both bars white and both marked light, so their icons turn dark and stay visible.
        val white = ContextCompat.getColor(activity, android.R.color.white)
        setSystemBarColors(activity, white, true, white, true)
    }

    /** Closes a list screen (MyDatingUsersActivity's back). */
    @JvmStatic
    fun finishActivity(activity: Activity) = activity.finish()

    @JvmStatic
    fun finish(activity: Activity) {
        activity.finish()
    }

    /**
     * Closes the screen and every screen under it in its task, so the screen just started is the
     * only one left.
     */
    @JvmStatic
    fun finishAll(activity: Activity) {
        activity.finishAffinity()
    }

    /**
     * Colours the status and navigation bars; a light bar gets dark icons.
     */
    @JvmStatic
    fun setSystemBarColors(activity: Activity, statusBarColor: Int, lightStatusBar: Boolean, navigationBarColor: Int, lightNavigationBar: Boolean) {
        val window = activity.window
        // Bar colours go straight on the window; the icon appearance goes through the compat
        // controller, so it holds on older API levels.
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }

    /** The dating module's verification, where a host account without a dating account starts. */
    const val DATING_VERIFY = "com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity"

    /**
     * Opens the dating home; a notification payload about a chat (desla_read_chat or
     * desla_new_message) opens that chatroom instead. With shouldStartNewTask the screen replaces
     * the whole task. The current screen closes. The targets are named by class name, so this
     * compiles while the dating screens are still out of the build.
     */
    @JvmStatic
    @JvmOverloads
    fun openHome(activity: Activity, shouldStartNewTask: Boolean = false, payload: DataPayload? = null) {
        val event = NotificationType.from(payload?.event)
        // Only these two chat events open a chatroom; any other event, or no payload, opens the
        // home.
        val intent = if (event == NotificationType.DESLA_READ_CHAT || event == NotificationType.DESLA_NEW_MESSAGE)
            Intent().setClassName(activity, ActivityNavigator.DATING_CHATROOM)
                .putExtra("intent_dating_chat_id", payload?.deslaChatId.orEmpty())
        else
            Intent().setClassName(activity, DatingNavigator.DATING_MAIN)
        // CLEAR_TASK works only together with NEW_TASK; both drop every screen left in the old
        // task.
        if (shouldStartNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        // Finishing after the start keeps the task from standing empty between screens.
        activity.finish()
    }

    /**
     * The end of the dating verification (its Exit step): the registration opens in place of the
     * verification.
     */
    @JvmStatic
    fun exitVerification(activity: Activity) {
        activity.startActivity(Intent(activity, DatingRegistrationActivity::class.java))
        // Same order: the registration starts before this screen closes.
        finish(activity)
    }

    /**
     * A host account with no dating account yet (404 on the dating login) starts the dating
     * verification; every screen under it closes.
     */
    @JvmStatic
    fun openDatingVerification(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, DATING_VERIFY))
        // Start first, then finishAll: the new screen sits above this one and is not closed with
        // the screens under it.
        finishAll(activity)
    }
}
