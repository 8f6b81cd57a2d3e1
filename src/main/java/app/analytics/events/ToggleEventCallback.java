/*
 * Dispatches one of two PlaybackEventListener callbacks, where the kind comes from which
 * constructor is used.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ToggleEventCallback implements ListenerSet.Event {
    public final int kind;

    /**
     * Argument order picks the constructor: int before long sets kind 0, and long before int sets
     * kind 1. Two int arguments match both constructors equally and will not compile, so the long
     * must be written in the intended position.
     */
    public ToggleEventCallback(PlaybackEventListener.EventTime eventTime, int index, long timeMs) {
        this.kind = 0;
    }

    public ToggleEventCallback(PlaybackEventListener.EventTime eventTime, long timeMs, int index) {
        this.kind = 1;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onDrmKeysLoaded; kind 1 calls onVideoCodecError.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onDrmKeysLoaded();
                break;
            default:
                ((PlaybackEventListener) listener).onVideoCodecError();
                break;
        }
    }
}
