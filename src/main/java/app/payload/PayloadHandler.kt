package app.payload

import android.content.Context
import android.content.Intent
import com.obtefen.spacexl.mvvm.model.data.notification.DataPayload

/**
 * Acts on a push payload that changes the account (verification passed or rejected): the app is
 * opened again at its launcher with the payload as the extras LandingActivity reads, so it loads
 * the user's state afresh.
 */
object PayloadHandler {
    fun handle(context: Context, payload: DataPayload?) {
        // With no launch intent for this package, nothing is opened.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // NEW_TASK is needed when context is not an activity. CLEAR_TASK ends the current task so
        // the launcher activity starts at its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A null payload opens the app without any extras.
        payload?.let {
            intent.putExtra("event", it.event)
            intent.putExtra("imageUrl", it.imageUrl)
            intent.putExtra("post_id", it.postId)
            intent.putExtra("chat_id", it.chatId)
            intent.putExtra("user_id", it.userId)
            intent.putExtra("name", it.name)
            intent.putExtra("desla_chat_id", it.deslaChatId)
        }
        context.startActivity(intent)
    }
}
