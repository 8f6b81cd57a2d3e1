/*
 * Dispatches one of three pairs of PlaybackEventListener calls, chosen by a kind fixed at
 * construction; the decoder counters are not stored.
 */
package app.analytics.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackEventCallback implements ListenerSet.Event {
    public final int kind;

    public TrackEventCallback(PlaybackEventListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onUpstreamDiscarded then onRendererErrorLegacy. Kind 1 calls
        // onAudioInputFormatChanged then onDecoderDisabled, and any other kind calls
        // onPlayWhenReadyChanged then onDecoderDisabled. Every kind except 0 therefore ends in
        // onDecoderDisabled.
        switch (this.kind) {
            case 0: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onUpstreamDiscarded();
                eventListener.onRendererErrorLegacy();
                break;
            }
            case 1: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onAudioInputFormatChanged();
                eventListener.onDecoderDisabled();
                break;
            }
            default: {
                PlaybackEventListener eventListener = (PlaybackEventListener) listener;
                eventListener.onPlayWhenReadyChanged();
                eventListener.onDecoderDisabled();
                break;
            }
        }
    }
}
