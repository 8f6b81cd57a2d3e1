/*
 * Defines the listener type that the ListenerSet event classes in this package cast their listener
 * to before calling one or more of these methods. All methods are parameterless defaults with
 * empty bodies, so an implementation overrides only the notifications it needs and ignores the
 * rest. Because the calls carry no arguments, no event payload reaches the listener through them.
 * The nested EventTime is an immutable value of ten fields with field-by-field equality and a
 * matching hash.
 */
package app.analytics.events;

import java.util.Arrays;

import com.google.common.base.Objects;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public interface PlaybackEventListener {
    default void onAudioCodecError() {
    }

    default void onAudioDecoderInitialized() {
    }

    default void onAudioPositionAdvancing() {
    }

    default void onPlayWhenReadyChanged() {
    }

    default void onBandwidthEstimate() {
    }

    default void onIsPlayingChanged() {
    }

    default void onCues() {
    }

    default void onDrmKeysRemoved() {
    }

    default void onDrmKeysRestored() {
    }

    default void onMetadataChanged() {
    }

    /**
     * Called from FlagEventCallback for any kind other than 0.
     */
    default void onPlayerReleased() {
    }

    default void onLoadCompleted() {
    }

    @Deprecated
    default void onLoadingChanged() {
    }

    default void onIdle() {
    }

    @Deprecated
    default void onPlayerStateLegacy() {
    }

    default void onPlaylistMetadataChanged() {
    }

    default void onTimelineChanged() {
    }

    /**
     * Although deprecated, this is called by both branches of ReleaseEventCallback, so overriding
     * it catches either kind of that event.
     */
    @Deprecated
    default void onVideoSizeLegacy() {
    }

    default void onDecoderInputFormatChanged() {
    }

    default void onAudioSinkError() {
    }

    default void onDrmSessionManagerError() {
    }

    default void onEvents() {
    }

    default void onDrmSessionAcquired() {
    }

    default void onVideoDecoderReleased() {
    }

    default void onLoadError() {
    }

    default void onDroppedFrames() {
    }

    default void onMediaItemTransition() {
    }

    default void onVideoCodecError() {
    }

    default void onDrmSessionReleased() {
    }

    @Deprecated
    default void onSeekProcessed() {
    }

    default void onAudioEnabled() {
    }

    default void onMediaMetadataChanged() {
    }

    default void onMaxSeekToPreviousPositionChanged() {
    }

    @Deprecated
    default void onIsLoadingChanged() {
    }

    @Deprecated
    default void onVideoEnabled() {
    }

    default void onVideoDecoderInitialized() {
    }

    default void onAudioDisabled() {
    }

    default void onPlaybackStateChanged() {
    }

    default void onVideoDisabled() {
    }

    default void onVideoInputFormatChanged() {
    }

    default void onAudioInputFormatChanged() {
    }

    @Deprecated
    default void onPlayerStateChanged() {
    }

    default void onVideoFrameProcessingOffset() {
    }

    default void onAudioSessionIdChanged() {
    }

    default void onPlaybackSuppressionReasonChanged() {
    }

    default void onPlayerError() {
    }

    default void onRendererReadyLegacy() {
    }

    @Deprecated
    default void onLoadStartedLegacy() {
    }

    default void onPlayerErrorChanged() {
    }

    @Deprecated
    default void onMediaPeriodReleased() {
    }

    default void onDrmKeysLoaded() {
    }

    @Deprecated
    default void onSeekLegacy() {
    }

    default void onMediaPeriodCreated() {
    }

    default void onPlaybackParametersChanged() {
    }

    /**
     * Called by TrackEventCallback for kind 1 and for its default branch, each time after another
     * callback.
     */
    @Deprecated
    default void onDecoderDisabled() {
    }

    default void onEventsChanged() {
    }

    default void onPositionDiscontinuity() {
    }

    default void onRenderedFirstFrame() {
    }

    @Deprecated
    default void onTracksChanged() {
    }

    @Deprecated
    default void onDownstreamFormatChanged() {
    }

    default void onUpstreamDiscarded() {
    }

    default void onRepeatModeChanged() {
    }

    default void onLoadCanceled() {
    }

    /**
     * Reached from FourWayEventCallback for any kind other than 0, 1 or 2.
     */
    default void onCustomEvent() {
    }

    default void onAudioUnderrun() {
    }

    default void onShuffleModeEnabledChanged() {
    }

    default void onSkipSilenceEnabledChanged() {
    }

    @Deprecated
    default void onRendererErrorLegacy() {
    }

    default void onSurfaceSizeChanged() {
    }

    @Deprecated
    default void onSeekForwardIncrementChanged() {
    }

    default void onLoadStarted() {
    }

    /**
     * Runs immediately before onDrmSessionAcquired when PairedEventCallback has kind 0.
     */
    @Deprecated
    default void onSeekLegacy2() {
    }

    /**
     * Immutable snapshot whose ten final fields are each set once in the constructor. The
     * current-prefixed group repeats the types of timeline, windowIndex, periodId and positionMs,
     * so two positions can be held side by side with one overall duration.
     */
    final class EventTime {

        public final long timestampMs;

        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaPeriodId periodId;

        public final long positionMs;

        public final Timeline currentTimeline;

        public final int currentWindowIndex;

        public final MediaSource.MediaPeriodId currentPeriodId;

        public final long currentPositionMs;

        public final long totalDurationMs;

        public EventTime(long timestampMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId periodId, long positionMs, Timeline currentTimeline, int currentWindowIndex, MediaSource.MediaPeriodId currentPeriodId, long currentPositionMs, long totalDurationMs) {
            this.timestampMs = timestampMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.periodId = periodId;
            this.positionMs = positionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentPeriodId = currentPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.totalDurationMs = totalDurationMs;
        }

        /**
         * Hashes the same ten fields that equals compares, boxing the primitives, so equal
         * instances always produce equal hashes.
         */
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{Long.valueOf(this.timestampMs), this.timeline, Integer.valueOf(this.windowIndex), this.periodId, Long.valueOf(this.positionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.totalDurationMs)});
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The exact class check rejects null and any other type before the cast below.
            if (obj == null || EventTime.class != obj.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) obj;
            // Primitive fields are compared first with ==, and the four object fields through the
            // null-safe Objects.equal, so two instances that both hold a null periodId still
            // match.
            return this.timestampMs == eventTime.timestampMs && this.windowIndex == eventTime.windowIndex && this.positionMs == eventTime.positionMs && this.currentWindowIndex == eventTime.currentWindowIndex && this.currentPositionMs == eventTime.currentPositionMs && this.totalDurationMs == eventTime.totalDurationMs && Objects.equal(this.timeline, eventTime.timeline) && Objects.equal(this.periodId, eventTime.periodId) && Objects.equal(this.currentTimeline, eventTime.currentTimeline) && Objects.equal(this.currentPeriodId, eventTime.currentPeriodId);
        }
    }
}
