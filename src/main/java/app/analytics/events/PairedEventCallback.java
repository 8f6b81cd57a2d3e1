/*
 * Dispatches PlaybackEventListener callbacks according to a kind set in the constructor; the extra
 * int is not stored.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PairedEventCallback implements ListenerSet.Event {
    public final int kind;

    public PairedEventCallback(PlaybackEventListener.EventTime eventTime, int extra, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Kind 0 calls two methods in order, onSeekLegacy2 then onDrmSessionAcquired. Kind 1
            // calls onVideoDecoderInitialized, and any other kind calls onDrmSessionReleased.
            case 0: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onSeekLegacy2();
                eventListener.onDrmSessionAcquired();
                break;
            }
            case 1:
                ((PlaybackEventListener) listener).onVideoDecoderInitialized();
                break;
            default:
                ((PlaybackEventListener) listener).onDrmSessionReleased();
                break;
        }
    }
}
