/*
 * Serves two roles through one payload and flag. As a ListenerSet event, its invoke calls
 * PlaybackEventListener.onIsPlayingChanged. As a track-info factory, its create builds one
 * CandidateTrack per track of a group. For create, the payload must be a
 * DefaultTrackSelector.Parameters, and the flag is passed unchanged to every candidate.
 */
package app.analytics.events;

import com.google.common.collect.l0_2;

import java.util.Arrays;
import java.util.List;

import preconditions.CollectPreconditions;
import source.TrackGroup;
import trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimelineEventCallback implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory {
    public final Object payload;
    public final boolean flag;

    public TimelineEventCallback(Object payload, boolean flag) {
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onIsPlayingChanged();
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.payload;
        boolean flag = this.flag;
        l0_2<Integer> ordering = DefaultTrackSelector.VALUE_ORDERING;
        com.google.common.collect.a_2 sentinel = com.google.common.collect.s_2.x;
        CollectPreconditions.checkNonnegative(4, "initialCapacity");
        // Builds one candidate per track of the group, growing the backing array as needed.
        Object[] items = new Object[4];
        int trackIndex = 0;
        int size = 0;
        while (trackIndex < trackGroup.length) {
            // supports must hold at least trackGroup.length entries, because entry i is read for
            // track i; a shorter array throws ArrayIndexOutOfBoundsException.
            DefaultTrackSelector.CandidateTrack track = new DefaultTrackSelector.CandidateTrack(rendererIndex, trackGroup, trackIndex, parameters, supports[trackIndex], flag);
            int newSize = size + 1;
            // With six tracks, the fifth insertion needs newSize 5 against a length of 4, so items
            // is replaced by a copy sized by q_2.b_2.a before the track is stored.
            if (items.length < newSize) {
                items = Arrays.copyOf(items, com.google.common.collect.q_2.b_2.a(items.length, newSize));
            }
            items[size] = track;
            trackIndex++;
            size = newSize;
        }
        // An empty group skips the loop and passes size 0 here.
        return com.google.common.collect.s_2.r(items, size);
    }
}
