/*
 * Dispatches one of two PlaybackEventListener callbacks, chosen by the kind passed at
 * construction.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorEventCallback implements ListenerSet.Event {
    /**
     * Only kind is kept from the constructor, and it fixes the branch for every later invoke.
     */
    public final int kind;

    public ErrorEventCallback(PlaybackEventListener.EventTime eventTime, Exception errorMessage, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 calls onAudioSinkError; any other value, negative ones included, falls to
        // onDroppedFrames.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onAudioSinkError();
                break;
            default:
                ((PlaybackEventListener) listener).onDroppedFrames();
                break;
        }
    }
}
