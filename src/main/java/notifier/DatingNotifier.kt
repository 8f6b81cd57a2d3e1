package notifier

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obtefen.spacexl.R

/**
 * Shows the dating module's local notifications on their own channel; nothing is shown while the
 * user has notifications turned off.
 */
class DatingNotifier(private val context: Context) {

    fun show(pendingIntent: PendingIntent?, contentTitle: String, contentText: String) {
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists only updates its name, so this can run on every
        // show.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.dating_notification_channel))
                .build()
        )
        // Checked after the channel is created, so the channel is registered even while
        // notifications are off.
        if (!manager.areNotificationsEnabled()) return
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // One id: a newer "new matches" notification replaces the one still shown.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * Changing the id makes a new channel; the user's settings for the old one don't carry
         * over.
         */
        const val CHANNEL_ID = "dating"
        const val NOTIFICATION_ID = 1001
    }
}
