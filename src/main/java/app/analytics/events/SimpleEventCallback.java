/*
 * Dispatches one of two PlaybackEventListener callbacks according to a kind given at construction.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SimpleEventCallback implements ListenerSet.Event {
    public final int kind;

    public SimpleEventCallback(PlaybackEventListener.EventTime eventTime, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 calls onAudioSessionIdChanged; any other value calls onIdle.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onAudioSessionIdChanged();
                break;
            default:
                ((PlaybackEventListener) listener).onIdle();
                break;
        }
    }
}
