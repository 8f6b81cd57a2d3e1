/*
 * Checks that DatingNotificationWorker posts a single "New people to meet" notification on the
 * dating channel, with a tap intent aimed at com.obtefen.spacexl. The test restarts Koin through
 * the app's own KoinInitializer, builds the worker with TestWorkerBuilder, calls doWork directly,
 * and reads the posted notification back from the shadow NotificationManager.
 */
package com.obtefen.desla.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import com.obtefen.spacexl.initializer.KoinInitializer
import notifier.DatingNotifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The "new matches" work shows the dating notification that opens the product's app. */
@RunWith(RobolectricTestRunner::class)
class DatingNotificationWorkerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsNewMatchesNotificationOpeningTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Stops any running container first, so that KoinInitializer can start the app's own
        // graph.
        stopKoin()
        // The app's own Koin graph: DatingStore for this package's product, the DatingNotifier.
        KoinInitializer().create(app)
        // doWork is called on the test thread, so the result and the notification are both
        // available as soon as it returns.
        val worker = TestWorkerBuilder<DatingNotificationWorker>(app, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also checks that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New people to meet", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(DatingNotifier.CHANNEL_ID, shown.channelId)
        // The pending intent may name its target by package or by component, and the check accepts
        // whichever the saved intent carries.
        assertEquals("com.obtefen.spacexl", shadowOf(shown.contentIntent).savedIntent.`package`
            ?: shadowOf(shown.contentIntent).savedIntent.component!!.packageName)
    }
}
