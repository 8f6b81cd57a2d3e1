/*
 * Starts Koin with the analytics module, takes its AnalyticsTracker, and adds a middleware to the
 * default Amplitude instance that queues each outgoing event. It checks that a disabled tracker
 * sends nothing, and that an enabled one names event 12 click_chat and copies its map into the
 * event properties, with a list becoming a JSON array. It also checks that identify gives
 * Amplitude and Mixpanel the same user id.
 */
package analytics

import analytics.event.AnalyticsEvent
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplitude.api.Amplitude
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The tracker from the app's analytics module, sending through the served Amplitude and Mixpanel. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun namesEventsCopiesPropertiesAndIdentifies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // startKoin throws if a Koin context is already running, so any earlier one is stopped
        // first.
        stopKoin()
        startKoin { androidContext(app); modules(AnalyticsModule.analyticsModule) }
        val tracker = GlobalContext.get().get<AnalyticsTracker>()
        val amplitude = Amplitude.getInstance().initialize(app, "test-amplitude-key")
        val sent = LinkedBlockingQueue<JSONObject>()
        // Calling next.run lets each event go on after it is queued.
        amplitude.addEventMiddleware { payload, next -> sent.add(payload.event); next.run(payload) }
        tracker.mixpanelHolder.mixpanel = MixpanelAPI.getInstance(app, "test-mixpanel-key", false)

        // Disabled (the default): nothing goes out.
        tracker.trackEvent(AnalyticsEvent(1))
        tracker.enabled = true
        tracker.trackEvent(AnalyticsEvent(12, mapOf("chat" to "c1", "ids" to listOf(1, 2))))
        // The timed poll waits for the middleware to see the event. Had the disabled call gone
        // out, its event would come out first and fail the name check.
        val event = sent.poll(10, TimeUnit.SECONDS)!!
        assertEquals("click_chat", event.getString("event_type"))
        val props = event.getJSONObject("event_properties")
        assertEquals("c1", props.getString("chat"))
        assertEquals(2, props.getJSONArray("ids").getInt(1))
        assertNull(sent.poll(1, TimeUnit.SECONDS))

        val mixpanel = tracker.mixpanelHolder.mixpanel
        val anonymous = mixpanel.distinctId
        tracker.identify("user-7")
        assertEquals("user-7", amplitude.userId)
        assertEquals("user-7", mixpanel.distinctId)
        // Mixpanel's distinct id before identify carries the $device: prefix; after identify that
        // id must remain, unprefixed, as the anonymous id.
        assertEquals(anonymous.removePrefix("\$device:"), mixpanel.anonymousId)
    }
}
