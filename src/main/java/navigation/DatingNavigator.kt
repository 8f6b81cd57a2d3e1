package navigation

import android.app.Activity
import android.content.Intent
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.spacexl.R

/**
 * Screens the chatroom opens: another user's profile and the dating home. The targets are
 * named by class name, so this compiles while those screens are still out of the build.
 */
object DatingNavigator {
    /**
     * Class names as strings: a wrong one compiles and fails only when started, with
     * ActivityNotFoundException.
     */
    const val DATING_MAIN = "com.obtefen.desla.mvvm.view.main.DatingMainActivity"
    const val DATING_PAYMENT = "com.obtefen.desla.mvvm.view.payment.DatingPaymentActivity"
    const val DATING_USER_PROFILE = "com.obtefen.desla.mvvm.view.user.DatingUserProfileActivity"

    /** The profile screen of [profile], parcelled under intent_dating_user_profile. */
    @JvmStatic
    fun openUserProfile(activity: Activity, profile: DatingUserProfile) {
        val intent = Intent().setClassName(activity, DATING_USER_PROFILE)
            .putExtra("intent_dating_user_profile", profile)
        Navigator.startActivity(activity, intent, R.anim.anim_right_slide_in, R.anim.anim_nothing)
    }

    /** The dating home, brought to the front if it is already in the task. */
    @JvmStatic
    fun openDatingHome(activity: Activity) {
        val intent = Intent().setClassName(activity, DATING_MAIN)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        Navigator.startActivity(activity, intent)
    }

    /** The premium purchase screen. */
    @JvmStatic
    fun openPremium(activity: Activity) {
        // Slides in from the bottom, unlike the profile and chatroom, which slide in from the
        // right.
        Navigator.startActivity(activity, Intent().setClassName(activity, DATING_PAYMENT), R.anim.anim_bottom_slide_in, R.anim.anim_nothing)
    }

    /**
     * The screen under a chatroom opened on its own (from a notification, as the task root): the
     * dating home.
     */
    @JvmStatic
    fun openHome(activity: Activity) {
        // No flags, so a new home starts on top even if one is already in the task.
        Navigator.startActivity(activity, Intent().setClassName(activity, DATING_MAIN))
    }
}
