/*
 * Registers one PlaybackEventListener in an ExoPlayer ListenerSet and sends three events through
 * it: a SimpleEventCallback built with 0, one built with 1, then an ErrorCallback. The recorded
 * list shows that each callback called exactly one listener method, in sending order:
 * onAudioSessionIdChanged, onIdle, then onTimelineChanged.
 */
package app.analytics.events;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackEventCallbackTest {

    @Test
    public void eachCallbackKindCallsItsListenerMethod() {
        List<String> calls = new ArrayList<>();
        PlaybackEventListener listener = new PlaybackEventListener() {
            @Override public void onAudioSessionIdChanged() { calls.add("sessionId"); }
            @Override public void onIdle() { calls.add("idle"); }
            @Override public void onTimelineChanged() { calls.add("timeline"); }
        };
        // The iteration-finished handler does nothing, so calls holds only what the callbacks
        // themselves trigger.
        ListenerSet<Object> listeners = new ListenerSet<>(Looper.getMainLooper(), Clock.DEFAULT, (l, flags) -> { });
        listeners.add(listener);

        listeners.sendEvent(1, new SimpleEventCallback(null, 0));
        listeners.sendEvent(2, new SimpleEventCallback(null, 1));
        listeners.sendEvent(3, new ErrorCallback(null, null, null, null, false));

        assertEquals(List.of("sessionId", "idle", "timeline"), calls);
    }
}
