/*
 * Wraps a ListenerSet event that forwards to PlaybackEventListener.onTimelineChanged, plus one
 * hashing helper.
 */
package app.analytics.events;

import java.io.IOException;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorCallback implements ListenerSet.Event {

    public ErrorCallback(PlaybackEventListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onTimelineChanged();
    }

    /**
     * Adds offset to the string's hash, then multiplies, with int overflow wrapping. "a" hashes to
     * 97, so offset 3 and multiplier 31 give (97 + 3) * 31 = 3100.
     */
    public static int combineHash(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }
}
