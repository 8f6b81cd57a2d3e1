/*
 * Opens screens from the chat list through Navigator and DatingNavigator: a chatroom by class name
 * with its id as an extra, a user's profile, or any intent with optional animations.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.spacexl.R

/** Screens the chat list opens: a chatroom, another user's profile, any screen with animations. */
object ActivityNavigator {
    const val DATING_CHATROOM = "com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity"

    /** The chatroom [chatId], under intent_dating_chat_id. */
    @JvmStatic
    fun openChat(activity: Activity, chatId: String) {
        // The target is named as a string, so a class left out of the build fails only when it is
        // started.
        val intent = Intent().setClassName(activity, DATING_CHATROOM)
            .putExtra("intent_dating_chat_id", chatId)
        Navigator.startActivity(activity, intent, R.anim.anim_right_slide_in, R.anim.anim_nothing)
    }

    @JvmStatic
    fun openUserProfile(activity: Activity, profile: DatingUserProfile) =
        DatingNavigator.openUserProfile(activity, profile)

    /**
     * JvmOverloads gives Java callers forms without animations, which then default to 0 (none).
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, intent: Intent, enterAnim: Int = 0, exitAnim: Int = 0) =
        Navigator.startActivity(context, intent, enterAnim, exitAnim)
}
