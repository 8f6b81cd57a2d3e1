/*
 * Dispatches one of three callbacks chosen by kind, carrying an untyped payload and an index for
 * the third branch.
 */
package app.analytics.events;

import player.PlaybackInfo;
import com.google.android.exoplayer2.Player;
import player.PlayerImpl;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SessionEventCallback implements ListenerSet.Event {
    public final int kind;
    /**
     * Only the default branch reads this, casting it to PlaybackInfo; kinds 0 and 1 ignore both it
     * and index.
     */
    public final Object payload;
    public final int index;

    public SessionEventCallback(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((PlaybackEventListener) listener).onMediaMetadataChanged();
                break;
            case 1:
                ((PlaybackEventListener) listener).onAudioDisabled();
                break;
            // This branch treats the listener as a Player.Listener rather than a
            // PlaybackEventListener and passes it playbackInfo.timeline and the stored index. A
            // listener or payload of another type throws ClassCastException.
            default: {
                PlaybackInfo playbackInfo = (PlaybackInfo) this.payload;
                int index = this.index;
                Player.Listener playerListener = (Player.Listener) listener;
                int version = PlayerImpl.VERSION;
                playerListener.onTimelineChanged(playbackInfo.timeline, index);
                break;
            }
        }
    }
}
