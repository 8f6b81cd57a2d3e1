/*
 * Declares the full set of player, media-source, bandwidth and DRM callbacks an analytics consumer
 * implements, combining four library listener interfaces with its own methods. Unlike
 * PlaybackEventListener, whose methods are empty defaults, every method declared here has no body,
 * so each implementation must supply all of them. Audio and video get matching groups of callbacks
 * for decoder setup and release, enable and disable, and input-format changes.
 */
package app.analytics.events;

import android.os.Looper;

import java.util.List;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface AnalyticsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {
    void onFlushed();

    void onMediaPeriodsUpdated(List<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId readingPeriodId);

    /**
     * The audio and video decoder-initialized callbacks take the same three arguments: the decoder
     * name, then a timestamp and a duration, both in milliseconds.
     */
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onAudioPositionAdvancing(long timeMs);

    void onAudioSinkError(Exception error);

    void onDroppedVideoFrames(int count, long elapsedMs);

    void onDrmSessionError(Exception error);

    void onOutputRendered(Object output, long renderTimeMs);

    void onPlayerCreated(Player player, Looper looper);

    void onPlayerReleased();

    void onVideoCodecError(Exception error);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    void onVideoDisabled(DecoderCounters counters);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoFrameProcessed(int size, long durationMs, long elapsedMs);

    void onVideoFrameProcessingOffset(long totalOffsetUs, int frameCount);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);
}
