/*
 * WorkManager job that posts a refresh notification which, when tapped, launches the package named
 * by DatingStore's product. Both collaborators are taken from Koin lazily, so they resolve on the
 * first doWork call on the worker thread, and the job always reports success, so WorkManager never
 * retries it.
 */
package com.obtefen.desla.notification

import android.app.PendingIntent
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obtefen.spacexl.R
import dating.DatingStore
import notifier.DatingNotifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DatingNotificationWorker(
    private val context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {
    private val notifier: DatingNotifier by lazy { get() }
    private val appInfo: DatingStore by lazy { get() }

    override fun doWork(): Result {
        val intent = context.packageManager.getLaunchIntentForPackage(
            appInfo.product.packageName
        )

        // FLAG_IMMUTABLE states the mutability Android 12 and later require, and request code 0
        // makes equal intents share one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        notifier.show(
            pendingIntent = pendingIntent,
            contentTitle = context.getString(R.string.dating_refresh_notification_title),
            contentText = context.getString(R.string.dating_refresh_notification_content)
        )
        return Result.success()
    }
}
