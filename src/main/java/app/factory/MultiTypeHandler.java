/*
 * Rebuilds media, report and platform objects from cursors, JSON readers, bundles and device
 * context, all behind one class that implements many callback and factory interfaces. Each
 * instance carries only the final `variant` number, and the methods `parse`, `createExtractors`
 * and `fromBundle` switch on it to decide what to build, while the other methods ignore it.
 * Callers take one of the shared static instances and pass it wherever one of the interfaces is
 * expected. The parser even hands `VARIANT_20` back into itself: in `parse`, 20 matches no case,
 * so it lands on the default branch and reads each element as a frame.
 */
package app.factory;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import app.async.DeferredProvider;
import app.async.SharedProvider;
import app.bundle.BundleInts;
import app.compat.BundleCompat;
import app.components.OptionalProvider;
import app.encoders.DataEncoder;
import app.json.JsonReaders;
import app.media.Bundleable;
import app.media.MediaItem;
import app.media.MediaMetadata;
import app.media.PercentageRating;
import app.media.Player;
import app.media.Rating;
import app.media.StarRating;
import app.media.Timeline;
import app.media.Tracks;
import app.media.codec.CodecInfo;
import app.media.codec.MediaCodecUtil;
import app.media.event.EventQueue;
import app.media.extractor.Extractor;
import app.media.extractor.ExtractorsFactory;
import app.media.extractor.flac.FlacExtractor;
import app.media.extractor.mp3.Mp3Extractor;
import app.media.extractor.ts.AdtsExtractor;
import app.media.extractor.ts.PsExtractor;
import app.media.source.SourceRegistry;
import app.media.trackselection.TrackSelectionParameters;
import app.media.util.Assertions;
import app.media.util.BundleableUtil;
import app.media.util.Callback;
import app.media.util.FlagSet;
import app.platform.VersionComponent;
import app.report.ReportJsonTransform;
import app.report.model.ExecutionThread;
import app.report.model.ImmutableReportList;
import app.text.Strings;
import app.transport.Encoding;

import com.google.common.collect.m0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Holds no mutable state, so one instance can serve any number of callers. The meaning of an
 * instance depends on which interface method is called: `VARIANT_0` parses a frame, creates a
 * `PsExtractor`, and in `fromBundle` falls to the default and builds `TrackSelectionParameters`.
 */
public final class MultiTypeHandler implements
        EventStore.Function,
        Bundleable.Creator,
        ExtractorsFactory,
        MediaCodecUtil.ScoreProvider,
        Callback,
        EventQueue.Handler,
        VersionComponent.Extractor,
        DeferredProvider.Listener,
        ReportJsonTransform.ObjectParser {
    /**
     * Picks the branch in each switching method. A value with no matching case takes that method's
     * default branch, so values above 21 or below 0 never fail here.
     */
    public final int variant;

    public MultiTypeHandler(int variant) {
        this.variant = variant;
    }

    /**
     * Shared instances for variants 0 to 21. The switches only name some of these numbers; every
     * other one behaves like the default branch of the method called.
     */
    public static final MultiTypeHandler VARIANT_0 = new MultiTypeHandler(0);
    public static final MultiTypeHandler VARIANT_1 = new MultiTypeHandler(1);
    public static final MultiTypeHandler VARIANT_2 = new MultiTypeHandler(2);
    public static final MultiTypeHandler VARIANT_3 = new MultiTypeHandler(3);
    public static final MultiTypeHandler VARIANT_4 = new MultiTypeHandler(4);
    public static final MultiTypeHandler VARIANT_5 = new MultiTypeHandler(5);
    public static final MultiTypeHandler VARIANT_6 = new MultiTypeHandler(6);
    public static final MultiTypeHandler VARIANT_7 = new MultiTypeHandler(7);
    public static final MultiTypeHandler VARIANT_8 = new MultiTypeHandler(8);
    public static final MultiTypeHandler VARIANT_9 = new MultiTypeHandler(9);
    public static final MultiTypeHandler VARIANT_10 = new MultiTypeHandler(10);
    public static final MultiTypeHandler VARIANT_11 = new MultiTypeHandler(11);
    public static final MultiTypeHandler VARIANT_12 = new MultiTypeHandler(12);
    public static final MultiTypeHandler VARIANT_13 = new MultiTypeHandler(13);
    public static final MultiTypeHandler VARIANT_14 = new MultiTypeHandler(14);
    public static final MultiTypeHandler VARIANT_15 = new MultiTypeHandler(15);
    public static final MultiTypeHandler VARIANT_16 = new MultiTypeHandler(16);
    public static final MultiTypeHandler VARIANT_17 = new MultiTypeHandler(17);
    public static final MultiTypeHandler VARIANT_18 = new MultiTypeHandler(18);
    public static final MultiTypeHandler VARIANT_19 = new MultiTypeHandler(19);
    public static final MultiTypeHandler VARIANT_20 = new MultiTypeHandler(20);
    public static final MultiTypeHandler VARIANT_21 = new MultiTypeHandler(21);

    // region EventStore.Function
    // Joins the blobs of the first column of every row into one array.
    @Override
    public Object apply(Object input) {
        // The input must be a `Cursor`, otherwise the cast throws `ClassCastException`.
        Cursor cursor = (Cursor) input;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        ArrayList<byte[]> list = new ArrayList<>();
        int len = 0;
        // Reads rows from the cursor's current position onward and leaves it after the last row,
        // so a cursor already partly moved loses its earlier rows. The total size is summed during
        // this same pass.
        while (cursor.moveToNext()) {
            byte[] bytes = cursor.getBlob(0);
            list.add(bytes);
            len += bytes.length;
        }
        // Allocates exactly once from the summed length and then copies each blob in row order.
        // For example, blobs of 3 and 5 bytes give an 8-byte array with the second blob starting
        // at index 3. An empty cursor gives a zero-length array.
        byte[] result = new byte[len];
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            byte[] compBytes = list.get(i);
            System.arraycopy(compBytes, 0, result, index, compBytes.length);
            index += compBytes.length;
        }
        return result;
    }
    // endregion EventStore.Function

    @Override
    public void release(Object input) {
        // Casts the input to a registry entry and releases the resource it holds. Anything that is
        // not an entry throws `ClassCastException`.
        SourceRegistry.Entry entry = (SourceRegistry.Entry) input;
        entry.resource.release();
    }

    // region ReportJsonTransform.ObjectParser
    @Override
    public Object parse(JsonReader reader) throws IOException {
        // `default` sits beside `case 0`, so every variant except 18 and 19 parses a frame.
        switch (variant) {
            default:
            case 0:
                return ReportJsonTransform.parseFrame(reader);
            case 18:
                return ReportJsonTransform.parseEntry(reader);
            case 19:
                // A thread object: name, importance and its frames.
                DataEncoder encoder = ReportJsonTransform.JSON_ENCODER;
                reader.beginObject();
                String name = null;
                Integer importance = null;
                ImmutableReportList frames = null;
                while (reader.hasNext()) {
                    // Field order in the JSON does not matter. Unknown names are skipped with
                    // `skipValue`, so extra properties are tolerated.
                    switch (JsonReaders.nextName(reader)) {
                        default:
                            reader.skipValue();
                            break;
                        case "name":
                            name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            break;
                        case "frames":
                            // Each element of the frames array is parsed by `VARIANT_20`, which
                            // reaches the frame branch above.
                            frames = ReportJsonTransform.parseArray(reader, MultiTypeHandler.VARIANT_20);
                            break;
                    }
                }
                reader.endObject();
                // Collects every absent property before failing, so one exception names them all.
                // For example, JSON holding only a name produces "Missing required properties:
                // importance frames".
                String missing = "";
                if (name == null) {
                    missing += " name";
                }
                if (importance == null) {
                    missing = Strings.concat(missing, " importance");
                }
                if (frames == null) {
                    missing = Strings.concat(missing, " frames");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
                }
                // The three required values are known to be non-null at this point. The fourth
                // argument is passed as null.
                return new ExecutionThread(name, importance, frames, null);
        }
    }
    // endregion ReportJsonTransform.ObjectParser

    // region ExtractorsFactory
    @Override
    public Extractor[] createExtractors() {
        // Returns a one-element array with a new extractor on every call, so callers never share
        // extractor instances. `default` shares the `PsExtractor` branch with variant 0.
        switch (variant) {
            default:
            case 0:
                return new Extractor[]{new PsExtractor()};
            case 8:
                return new Extractor[]{new FlacExtractor(0)};
            case 9:
                return new Extractor[]{new Mp3Extractor(0, -9223372036854775807L)};
            case 10:
                return new Extractor[]{new AdtsExtractor(0)};
        }
    }
    // endregion ExtractorsFactory

    @Override
    public String getDeviceType(Object input) {
        // Tests the features in a fixed order and the first match wins. A device that reports both
        // television and watch is therefore labelled "tv", and a device with none of the four
        // features gets an empty string.
        Context context = (Context) input;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "")));
    }

    // region MediaCodecUtil.ScoreProvider
    @Override
    public int getCodecFlag(Object input) {
        CodecInfo codecInfo = (CodecInfo) input;
        Pattern pattern = MediaCodecUtil.CODEC_PATTERN;
        // The prefix match is case-sensitive. A name such as "OMX.google.aac.decoder" scores 1,
        // and any other name scores 0.
        boolean isGoogleCodec = codecInfo.name.startsWith("OMX.google");
        return isGoogleCodec ? 1 : 0;
    }
    // endregion MediaCodecUtil.ScoreProvider

    // region DeferredProvider.Listener
    @Override
    public void onAvailable(SharedProvider input) {
        DeferredProvider.Listener<Object> listener = OptionalProvider.NO_OP_LISTENER;
    }
    // endregion DeferredProvider.Listener

    // region Bundleable.Creator
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Variants 1 to 7 each rebuild one type. Every other variant, including 0, builds track
        // selection parameters.
        switch (variant) {
            case 1:
                // A missing identifier becomes the empty string rather than null.
                String str = bundle.getString(MediaItem.keyForField(0), "");
                Objects.requireNonNull(str);
                Bundle bundle1 = bundle.getBundle(MediaItem.keyForField(1));
                // Each nested bundle is optional, and an absent one gives the type's `UNSET` or
                // `EMPTY` value instead of null.
                MediaItem.LiveConfiguration liveConfiguration = bundle1 == null
                        ? MediaItem.LiveConfiguration.UNSET
                        : (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle1);
                Bundle bundle2 = bundle.getBundle(MediaItem.keyForField(2));
                MediaMetadata mediaMetadata = bundle2 == null
                        ? MediaMetadata.EMPTY
                        : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(bundle2);
                Bundle bundle3 = bundle.getBundle(MediaItem.keyForField(3));
                MediaItem.ClippingProperties clippingProperties = bundle3 == null
                        ? MediaItem.ClippingProperties.UNSET
                        : (MediaItem.ClippingProperties) MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle3);
                return new MediaItem(str, clippingProperties, null, liveConfiguration, mediaMetadata);
            case 2:
                MediaMetadata.Builder builder = new MediaMetadata.Builder();
                builder.title = bundle.getCharSequence(MediaMetadata.keyForField(0));
                builder.artist = bundle.getCharSequence(MediaMetadata.keyForField(1));
                builder.albumTitle = bundle.getCharSequence(MediaMetadata.keyForField(2));
                builder.albumArtist = bundle.getCharSequence(MediaMetadata.keyForField(3));
                builder.displayTitle = bundle.getCharSequence(MediaMetadata.keyForField(4));
                builder.subtitle = bundle.getCharSequence(MediaMetadata.keyForField(5));
                builder.description = bundle.getCharSequence(MediaMetadata.keyForField(6));
                builder.mediaUri = (Uri) bundle.getParcelable(MediaMetadata.keyForField(7));
                // The artwork bytes are cloned, so later changes to the builder's array do not
                // affect the array held by the bundle.
                byte[] notypeArtworkData = bundle.getByteArray(MediaMetadata.keyForField(10));
                // The artwork type is read only when its key exists, so an absent key leaves null
                // rather than a default int.
                Integer notypeArtworkDataType = bundle.containsKey(MediaMetadata.keyForField(29)) ? BundleInts.getInteger(29, bundle) : null;
                builder.artworkData = notypeArtworkData != null ? notypeArtworkData.clone() : null;
                builder.artworkDataType = notypeArtworkDataType;
                builder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.keyForField(11));
                builder.writer = bundle.getCharSequence(MediaMetadata.keyForField(22));
                builder.composer = bundle.getCharSequence(MediaMetadata.keyForField(23));
                builder.conductor = bundle.getCharSequence(MediaMetadata.keyForField(24));
                builder.genre = bundle.getCharSequence(MediaMetadata.keyForField(27));
                builder.compilation = bundle.getCharSequence(MediaMetadata.keyForField(28));
                builder.station = bundle.getCharSequence(MediaMetadata.keyForField(30));
                builder.extras = bundle.getBundle(MediaMetadata.keyForField(1000));
                // A rating is decoded only when the key exists and holds a non-null bundle, so
                // both a missing key and an explicit null leave the rating unset.
                if (bundle.containsKey(MediaMetadata.keyForField(8))) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata.keyForField(8));
                    if (ratingBundle != null) {
                        builder.userRating = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.keyForField(9))) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata.keyForField(9));
                    if (ratingBundle != null) {
                        builder.overallRating = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
                    }
                }
                // Each numeric field is read only when its key is present. Absent fields keep the
                // builder's own defaults instead of being set to zero.
                if (bundle.containsKey(MediaMetadata.keyForField(12))) {
                    builder.trackNumber = BundleInts.getInteger(12, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(13))) {
                    builder.totalTrackCount = BundleInts.getInteger(13, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(14))) {
                    builder.folderType = BundleInts.getInteger(14, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(15))) {
                    builder.isPlayable = bundle.getBoolean(MediaMetadata.keyForField(15));
                }
                if (bundle.containsKey(MediaMetadata.keyForField(16))) {
                    builder.recordingYear = BundleInts.getInteger(16, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(17))) {
                    builder.recordingMonth = BundleInts.getInteger(17, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(18))) {
                    builder.recordingDay = BundleInts.getInteger(18, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(19))) {
                    builder.releaseYear = BundleInts.getInteger(19, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(20))) {
                    builder.releaseMonth = BundleInts.getInteger(20, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(21))) {
                    builder.releaseDay = BundleInts.getInteger(21, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(25))) {
                    builder.discNumber = BundleInts.getInteger(25, bundle);
                }
                if (bundle.containsKey(MediaMetadata.keyForField(26))) {
                    builder.totalDiscCount = BundleInts.getInteger(26, bundle);
                }
                return builder.build();
            case 3:
                // Requires the stored type marker to be 1, so a bundle written for another rating
                // type fails the argument check here.
                Assertions.checkArgument(bundle.getInt(PercentageRating.keyForField(0), -1) == 1);
                float ratedScore = bundle.getFloat(PercentageRating.keyForField(1), -1.0f);
                // -1 marks an unset score. A bundle with no score key yields the unrated
                // constructor, and a score such as 42.5 yields a rated instance.
                return ratedScore == -1.0f ? new PercentageRating() : new PercentageRating(ratedScore);
            case 4:
                Player.Commands commands = Player.Commands.EMPTY;
                // The key is index 0 written in base 36, which is the string "0".
                ArrayList<Integer> availableCommandsList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                // A missing list gives the empty command set rather than failing.
                if (availableCommandsList == null) {
                    commands = Player.Commands.EMPTY;
                } else {
                    SparseBooleanArray modifiedFlags = new SparseBooleanArray();
                    for (int i = 0; i < availableCommandsList.size(); ++i) {
                        // Each listed command number is marked true in the sparse array. For
                        // example, the list [1, 5] sets flags 1 and 5 and leaves all others unset.
                        modifiedFlags.append(availableCommandsList.get(i), true);
                    }
                    FlagSet flags = new FlagSet(modifiedFlags, null);
                    commands = new Player.Commands(flags, null);
                }
                return commands;
            case 5:
                // The type marker must be 2, and the star count defaults to 5 when absent.
                Assertions.checkArgument(bundle.getInt(StarRating.keyForField(0), -1) == 2);
                int starCount = bundle.getInt(StarRating.keyForField(1), 5);
                float stars = bundle.getFloat(StarRating.keyForField(2), -1.0f);
                // With no stored stars value, -1 selects the unrated form. For example, a count of
                // 3 and no stars gives `new StarRating(3)`.
                return stars == -1.0f ? new StarRating(starCount) : new StarRating(starCount, stars);
            case 6:
                Timeline emptyTimeline = Timeline.EMPTY;
                // Both windows and periods come from binders stored in the bundle and are decoded
                // with their own creators.
                com.google.common.collect.s_2 items = Timeline.listFromBinder(Timeline.Window.CREATOR, BundleCompat.getBinder(bundle, Timeline.keyForField(0)));
                com.google.common.collect.s_2 groups = Timeline.listFromBinder(Timeline.Period.CREATOR, BundleCompat.getBinder(bundle, Timeline.keyForField(1)));
                int[] shuffledOrder = bundle.getIntArray(Timeline.keyForField(2));
                // With no stored order, an identity order is built whose length is taken from the
                // decoded items. For example, three items give {0, 1, 2}.
                if (shuffledOrder == null) {
                    int length = ((m0_2) items).z;
                    shuffledOrder = new int[length];
                    for (int i = 0; i < length; i++) {
                        shuffledOrder[i] = i;
                    }
                }
                return new Timeline.RemotableTimeline(items, groups, shuffledOrder);
            case 7:
                Tracks emptyTracks = Tracks.EMPTY;
                Bundleable.Creator groupCreator = Tracks.Group.CREATOR;
                // Reads the list of group bundles under key "0" and converts each one with the
                // group creator.
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.a_2 emptyIterator = com.google.common.collect.s_2.x;
                List trackGroups = BundleableUtil.fromBundleList(groupCreator, groupBundles, m0_2.A);
                return new Tracks(trackGroups);
            default:
                TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;
                // The builder reads every field from the bundle itself, and the result is built
                // from that builder.
                TrackSelectionParameters.Builder parametersBuilder = new TrackSelectionParameters.Builder(bundle);
                return new TrackSelectionParameters(parametersBuilder);
        }
    }
    // endregion Bundleable.Creator
}
