/*
 * Dispatches PlaybackEventListener callbacks selected by a kind fixed at construction; the other
 * constructor arguments are not kept.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class FlagEventCallback implements ListenerSet.Event {
    public final int kind;

    public FlagEventCallback(PlaybackEventListener.EventTime eventTime, boolean isPlaying, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Kind 0 calls onTracksChanged and then onMetadataChanged on the same listener, in
            // that order. Every other kind calls only onPlayerReleased.
            case 0: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onTracksChanged();
                eventListener.onMetadataChanged();
                break;
            }
            default:
                ((PlaybackEventListener) listener).onPlayerReleased();
                break;
        }
    }
}
