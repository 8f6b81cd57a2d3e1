/*
 * Dispatches one of two PlaybackEventListener callbacks according to a kind set at construction;
 * the media load data argument is not stored.
 */
package app.analytics.events;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadEventCallback implements ListenerSet.Event {
    public final int kind;

    public LoadEventCallback(PlaybackEventListener.EventTime eventTime, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 selects onVideoFrameProcessingOffset; all other values select onVideoDisabled.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onVideoFrameProcessingOffset();
                break;
            default:
                ((PlaybackEventListener) listener).onVideoDisabled();
                break;
        }
    }
}
