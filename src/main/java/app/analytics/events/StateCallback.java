/*
 * Wraps a ListenerSet event that calls PlaybackEventListener.onRendererReadyLegacy, plus two
 * stateless string helpers.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StateCallback implements ListenerSet.Event {

    public StateCallback(PlaybackEventListener.EventTime eventTime, int state, boolean enabled) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onRendererReadyLegacy();
    }

    /**
     * appendInt(8, "stage_", 3) returns "stage_3"; capacity only presizes the buffer.
     */
    public static String appendInt(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /**
     * Stages 1 to 6 map to names, for example 4 gives "SOURCE"; other values give the string
     * "null" rather than throwing.
     */
    public static String stageName(int stage) {
        if (stage == 1) {
            return "INITIALIZE";
        }
        if (stage == 2) {
            return "RESOURCE_CACHE";
        }
        if (stage == 3) {
            return "DATA_CACHE";
        }
        if (stage == 4) {
            return "SOURCE";
        }
        if (stage == 5) {
            return "ENCODE";
        }
        if (stage == 6) {
            return "FINISHED";
        }
        return "null";
    }
}
