/*
 * Dispatches one of four PlaybackEventListener callbacks, picked by the kind given to the
 * constructor.
 */
package app.analytics.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class FourWayEventCallback implements ListenerSet.Event {
    public final int kind;

    public FourWayEventCallback(PlaybackEventListener.EventTime eventTime, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // 0, 1 and 2 call onVideoEnabled, onVideoInputFormatChanged and onVideoDecoderReleased
        // respectively; any other kind, such as 3 or -1, calls onCustomEvent.
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onVideoEnabled();
                break;
            case 1:
                ((PlaybackEventListener) listener).onVideoInputFormatChanged();
                break;
            case 2:
                ((PlaybackEventListener) listener).onVideoDecoderReleased();
                break;
            default:
                ((PlaybackEventListener) listener).onCustomEvent();
                break;
        }
    }
}
