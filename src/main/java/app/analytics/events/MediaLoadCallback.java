/*
 * Dispatches a load-related PlaybackEventListener callback chosen by a kind fixed at construction;
 * the load info and media data are accepted but not kept.
 */
package app.analytics.events;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadCallback implements ListenerSet.Event {
    public final int kind;

    public MediaLoadCallback(PlaybackEventListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 reports onLoadCompleted; any other kind reports onLoadStarted.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onLoadCompleted();
                break;
            default:
                ((PlaybackEventListener) listener).onLoadStarted();
                break;
        }
    }
}
