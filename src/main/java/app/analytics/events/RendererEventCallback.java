/*
 * Dispatches one of two PlaybackEventListener callbacks based on a kind given at construction; the
 * playback parameters are not kept.
 */
package app.analytics.events;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class RendererEventCallback implements ListenerSet.Event {
    public final int kind;

    public RendererEventCallback(PlaybackEventListener.EventTime eventTime, PlaybackParameters parameters, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 calls onMediaPeriodCreated; any other value calls onMediaItemTransition.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onMediaPeriodCreated();
                break;
            default:
                ((PlaybackEventListener) listener).onMediaItemTransition();
                break;
        }
    }
}
