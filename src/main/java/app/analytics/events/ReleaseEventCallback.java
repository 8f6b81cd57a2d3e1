/*
 * Dispatches one of two fixed sequences of PlaybackEventListener calls, selected by a kind set at
 * construction.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ReleaseEventCallback implements ListenerSet.Event {
    public final int kind;

    public ReleaseEventCallback(PlaybackEventListener.EventTime eventTime, String type, long trackOrder, long startTime2, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onLoadStartedLegacy, onAudioUnderrun and onVideoSizeLegacy; any other kind
        // calls onSeekLegacy, onDecoderInputFormatChanged and onVideoSizeLegacy. Both sequences
        // end with onVideoSizeLegacy, so a listener overriding only that method sees every invoke.
        switch (this.kind) {
            case 0: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onLoadStartedLegacy();
                eventListener.onAudioUnderrun();
                eventListener.onVideoSizeLegacy();
                break;
            }
            default: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onSeekLegacy();
                eventListener.onDecoderInputFormatChanged();
                eventListener.onVideoSizeLegacy();
                break;
            }
        }
    }
}
