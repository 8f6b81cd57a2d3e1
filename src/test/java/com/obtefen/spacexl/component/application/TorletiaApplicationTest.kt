package com.obtefen.spacexl.component.application

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obtefen.spacexl.mvvm.view.logout.LogoutActivity
import events.EventBus
import events.EventNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The manifest's TorletiaApplication starts with the process and listens to the app's
 * event bus; a LOGGING_OUT event makes it open the logout screen in a new task.
 */
@RunWith(RobolectricTestRunner::class)
class TorletiaApplicationTest {
    @Test
    fun loggingOutOpensLogout() {
        val app = ApplicationProvider.getApplicationContext<TorletiaApplication>()
        // Robolectric created the manifest's application, and it registered itself as the
        // instance.
        assertEquals(app, TorletiaApplication.getApplication())
        // Lets start-up work queued on the main looper run, so the bus listener exists before the
        // event is sent.
        shadowOf(Looper.getMainLooper()).idle()

        EventBus.send(EventNames.LOGGING_OUT)
        // The event is handled on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LogoutActivity::class.java.name, started.component?.className)
        // Starting from the application context needs a new task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
