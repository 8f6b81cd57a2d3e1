/*
 * Combines a ListenerSet event that forwards to PlaybackEventListener.onPlaylistMetadataChanged
 * with unrelated static lookup helpers. Two of them translate between codes and names:
 * layerTypeName turns codes 1 to 7 into labels, and actionTypeOf turns action names into codes 1
 * to 3. The rest test codes, fetch code arrays from IntEnums, build strings or fill maps.
 */
package app.analytics.events;

import android.net.Uri;

import java.util.HashMap;
import java.util.Objects;

import enums.IntEnums;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ContentTypeCallback implements ListenerSet.Event {

    public ContentTypeCallback(PlaybackEventListener.EventTime eventTime, MediaMetadata metadata, int reason) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onPlaylistMetadataChanged();
    }

    /**
     * True for exactly 4 and 6; every other code, including 5, gives false.
     */
    public static final boolean isTerminalCode(int code) {
        return code == 6 || code == 4;
    }

    public static int[] typeValues() {
        return IntEnums.values(6);
    }

    public static int[] layerTypes() {
        return IntEnums.values(7);
    }

    public static String concat(String text, Uri uri) {
        return text + uri;
    }

    /**
     * Returns the builder unfinished so callers can keep appending; the int arguments are appended
     * as decimal text.
     */
    public static StringBuilder startBuilder(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    /**
     * Each int is boxed into the raw map in order, so if a key repeats among the four, the value
     * put last is the one kept.
     */
    public static void putFour(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Unknown codes yield the four-character string "null", not a null reference.
     */
    public static String layerTypeName(int type) {
        if (type == 1) {
            return "PRE_COMP";
        }
        if (type == 2) {
            return "SOLID";
        }
        if (type == 3) {
            return "IMAGE";
        }
        if (type == 4) {
            return "NULL";
        }
        if (type == 5) {
            return "SHAPE";
        }
        if (type == 6) {
            return "TEXT";
        }
        if (type == 7) {
            return "UNKNOWN";
        }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive: "CLICK" gives 1, but "click" throws an
     * IllegalArgumentException whose message ends with the given name.
     */
    public static int actionTypeOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("CLICK")) {
            return 1;
        }
        if (name.equals("SELECTED")) {
            return 2;
        }
        if (!name.equals("TEXT_CHANGED")) {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType."
                    .concat(name));
        }
        return 3;
    }
}
