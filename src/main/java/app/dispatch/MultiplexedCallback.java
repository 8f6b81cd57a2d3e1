/*
 * Lets one object serve as the callback for several unrelated interfaces, with the untyped target
 * and argument cast to whatever each method needs and kind choosing the branch in methods that
 * have more than one. The work ranges from copying event times for a batch of events, building
 * text or video track candidates under viewport limits, and passing a provider to two listeners in
 * turn, to reporting mapped errors, firing playback callbacks and post-processing task results. No
 * method changes any field, so one instance can be called repeatedly.
 */
package app.dispatch;

import analytics.EventTimeHolder;
import app.analytics.events.PlaybackEventListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.util.SparseArray;

import source.TrackGroup;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.a_2;
import com.google.common.collect.l0_2;

import app.async.DeferredProvider;
import app.async.SharedProvider;

import service.Action;
import service.Resolver;
import service.Status;
import service.Store;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tasks.Interceptor;
import tasks.Result;

import components.Defaults;

import base.Preconditions;

import events.Payload;

import scheduling.Scheduler;

import util.IntList;
import util.Transport;
import util.Util;

import selection.Selection;

import format.Format;

/**
 * Callback shared by several interfaces; {@code kind} selects the behaviour where one interface
 * has more than one variant.
 */
public final class MultiplexedCallback implements Scheduler.Callback, Transport.Callback, Transport.ErrorCallback, Selection.Factory.Callback, DeferredProvider.Listener, Interceptor {
    /**
     * Only 1 and 2 (invoke), 5 (buildCandidates) and 8 (handleResult) are tested; any other value
     * takes the default branch of each method.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so it must match the interface the instance is used
     * through, or the cast throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public MultiplexedCallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Copies the recorded time of each added event into a new SparseArray sized to the batch;
     * requireNonNull throws NullPointerException for an event with no recorded time, and then the
     * listener is not called.
     */
    @Override
    public void attachResources(Object feature, IntList addedEvents) {
        EventTimeHolder holder = (EventTimeHolder) target;
        PlaybackEventListener listener = (PlaybackEventListener) feature;
        int size = addedEvents.size();
        SparseArray<PlaybackEventListener.EventTime> eventTimes = holder.eventTimes;
        SparseArray<PlaybackEventListener.EventTime> eventTimes2 = new SparseArray<>(size);
        for (int i = 0; i < addedEvents.size(); i++) {
            int event = addedEvents.get(i);
            PlaybackEventListener.EventTime eventTime = eventTimes.get(event);
            Objects.requireNonNull(eventTime);
            eventTimes2.append(event, eventTime);
        }
        // The batch goes to the listener's events callback, which takes no arguments, so the
        // collected times stay here.
        listener.onEvents();
    }


    // Selection.Factory.Callback
    @Override
    public List buildCandidates(int k, TrackGroup trackGroup, int[] trackStates) {
        // Kind 5 builds one text candidate per track, and any other kind builds video candidates;
        // trackStates needs at least trackGroup.length entries in both branches.
        switch (this.kind) {
            case 5:
                Selection.Parameters parameters = (Selection.Parameters) this.target;
                String selectedLanguage = (String) this.argument;
                l0_2<Integer> priorities = Selection.priorities;
                a_2 immutableListBuilder = ImmutableList.x;
                int length = trackGroup.length;
                // The array starts at four slots and grows through expandedCapacity once full, and
                // only the first i slots go into the list.
                Preconditions.checkCapacity(4, "initialCapacity");
                Object[] objArr = new Object[4];
                int i = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    Selection.TextCandidate textCandidate = new Selection.TextCandidate(k, trackGroup, i2, parameters, trackStates[i2], selectedLanguage);
                    int i3 = i + 1;
                    if (objArr.length < i3) {
                        objArr = Arrays.copyOf(objArr, ImmutableCollection.Builder.expandedCapacity(objArr.length, i3));
                    }
                    objArr[i] = textCandidate;
                    i = i3;
                }
                return ImmutableList.asImmutableList(objArr, i);
            default:
                Selection.Parameters parameters2 = (Selection.Parameters) this.target;
                int[] mixedMimeAdaptiveSupport = (int[]) this.argument;
                l0_2<Integer> priorities2 = Selection.priorities;
                // Adaptive support for renderer k, passed to every video candidate of this group.
                int i4 = mixedMimeAdaptiveSupport[k];
                int i5 = parameters2.maxWidth;
                int i6 = parameters2.maxHeight;
                boolean z = parameters2.orientationSensitive;
                int i7 = Integer.MAX_VALUE;
                // If either max dimension is unbounded, i7 stays Integer.MAX_VALUE and every track
                // is marked as within the limit.
                if (i5 != Integer.MAX_VALUE && i6 != Integer.MAX_VALUE) {
                    int i8 = Integer.MAX_VALUE;
                    for (int i9 = 0; i9 < trackGroup.length; i9++) {
                        Format format = trackGroup.formats[i9];
                        int i10 = format.width;
                        if (i10 > 0) {
                            int i11 = format.height;
                            if (i11 > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                if (z && (i10 > i11) != (i5 > i6)) {
                                    // Video and viewport differ in orientation: swap the viewport.
                                    viewportWidth = i6;
                                    viewportHeight = i5;
                                } else {
                                    viewportWidth = i5;
                                    viewportHeight = i6;
                                }
                                // Fits the video into the viewport keeping its aspect ratio, e.g.
                                // 1920x800 into 1280x720 gives 1382400 against 1024000, so the
                                // point is 1280 by ceil(1024000/1920) = 534.
                                int scaledWidth = i10 * viewportHeight;
                                int scaledHeight = i11 * viewportWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(viewportWidth, Util.ceilDivide(scaledHeight, i10));
                                } else {
                                    point = new Point(Util.ceilDivide(scaledWidth, i11), viewportHeight);
                                }
                                int i12 = format.width * format.height;
                                // A track counts if it fills at least 98% of the fitted size in
                                // both directions (1254x523 for 1280x534), and i8 keeps the
                                // smallest pixel count among such tracks.
                                if (format.width >= ((int) (point.x * 0.98f)) && format.height >= ((int) (point.y * 0.98f)) && i12 < i8) {
                                    i8 = i12;
                                }
                            }
                        }
                    }
                    // If no track qualified, i8 is still Integer.MAX_VALUE, so every track passes
                    // the check below.
                    i7 = i8;
                }
                a_2 immutableListBuilder2 = ImmutableList.x;
                int length2 = trackGroup.length;
                Preconditions.checkCapacity(4, "initialCapacity");
                Object[] objArr2 = new Object[4];
                int i13 = 0;
                for (int i14 = 0; i14 < length2; i14++) {
                    Format format2 = trackGroup.formats[i14];
                    int i15 = format2.width;
                    int i16 = -1;
                    // Stays -1 when either dimension is unknown, so with a bounded limit that
                    // track is marked as outside it.
                    if (i15 != -1 && format2.height != -1) {
                        i16 = i15 * format2.height;
                    }
                    // Within the limit when no bound applies or the known pixel count is at most
                    // the smallest qualifying size, e.g. 1536000 admits 1280x720 (921600) but not
                    // 2560x1080.
                    boolean z2 = i7 == Integer.MAX_VALUE || (i16 != -1 && i16 <= i7);
                    Selection.VideoCandidate videoCandidate = new Selection.VideoCandidate(k, trackGroup, i14, parameters2, trackStates[i14], i4, z2);
                    int i17 = i13 + 1;
                    if (objArr2.length < i17) {
                        objArr2 = Arrays.copyOf(objArr2, ImmutableCollection.Builder.expandedCapacity(objArr2.length, i17));
                    }
                    objArr2[i13] = videoCandidate;
                    i13 = i17;
                }
                return ImmutableList.asImmutableList(objArr2, i13);
        }
    }

    @Override
    public void onAvailable(SharedProvider sharedProvider) {
        // Forwards the same provider to the target first and then to the argument, so the target
        // sees it first.
        DeferredProvider.Listener caffeineProvider = ((DeferredProvider.Listener) this.target);
        DeferredProvider.Listener listener = ((DeferredProvider.Listener) this.argument);
        DeferredProvider.Listener<Object> listener2 = Defaults.NOOP;
        caffeineProvider.onAvailable(sharedProvider);
        listener.onAvailable(sharedProvider);
    }

    /**
     * Each map key is an error message and each value the id it is reported under, all as invalid
     * payloads, in the map's own iteration order; the method always returns null.
     */
    @Override
    public Object reportFailures() {
        EventDispatcher dispatcher = (EventDispatcher) target;
        Map errors = (Map) argument;
        // Throws before any entry is reported if the dispatcher is null.
        Objects.requireNonNull(dispatcher);
        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
            int id = ((Integer) entry.getValue()).intValue();
            String error = (String) entry.getKey();
            dispatcher.reporter.report(id, Payload.Kind.INVALID_PAYLOD, error);
        }
        return null;
    }

    @Override
    public void invoke(Object value) {
        // Kind 1 starts playback, kind 2 pauses it, and every other kind stops it.
        switch (kind) {
            case 1:
                ((PlaybackEventListener) value).onPlaybackStarted();
                break;
            case 2:
                ((PlaybackEventListener) value).onPlaybackPaused();
                break;
            default:
                ((PlaybackEventListener) value).onPlaybackStopped();
                break;
        }
    }

    // Interceptor
    @Override
    public Object handleResult(Result result) {
        // Kind 8 replaces a result with code 402 by a resolution of the stored context and intent,
        // retried as resolvable, and returns any other result as is; result.code() must be an
        // Integer for the cast.
        switch (kind) {
            case 8:
                Context context = (Context) target;
                Intent intent = (Intent) argument;
                Object obj = Resolver.DEFAULT;
                return ((Integer) result.code()).intValue() == 402 ? Resolver.resolve(context, intent).withFallback(Status.RESOLVABLE, Action.RETRY) : result;
            default:
                Store keySequenceManager = (Store) target;
                String str = (String) argument;
                // Locking the store serialises this removal with other code synchronised on the
                // same store, and the result is returned unchanged.
                synchronized (keySequenceManager) {
                    keySequenceManager.entries.remove(str);
                }
                return result;
        }
    }
}
