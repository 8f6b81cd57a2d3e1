/*
 * Holds a ListenerSet event that calls PlaybackEventListener.onPlaybackParametersChanged, plus
 * static helpers for building analytics strings. These are a code-to-suffix table and its code
 * array, a one-entry Bundle factory and two concatenation shortcuts. The helpers are independent
 * and stateless.
 */
package app.analytics.events;

import android.os.Bundle;

import enums.IntEnums;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ConfigEventCallback implements ListenerSet.Event {

    public ConfigEventCallback(PlaybackEventListener.EventTime eventTime, int kind, long eventDuration, long normalThreshold) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onPlaybackParametersChanged();
    }

    public static int[] suffixValues() {
        return IntEnums.values(6);
    }

    /**
     * Codes 1 to 6 map to short suffixes; for example, 5 gives "_fs". Other codes throw
     * NullPointerException through throw null.
     */
    public static String suffix(int code) {
        if (code == 1) {
            return "_as";
        }
        if (code == 2) {
            return "_astui";
        }
        if (code == 3) {
            return "_astfd";
        }
        if (code == 4) {
            return "_asti";
        }
        if (code == 5) {
            return "_fs";
        }
        if (code != 6) {
            throw null;
        }
        return "_bs";
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Capacity only sizes the builder's initial buffer; appendLong(16, "id_", 42L, "_as") returns
     * "id_42_as".
     */
    public static String appendLong(int capacity, String prefix, long value, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(value).append(suffix).toString();
    }

    public static String join(String text, Object value) {
        return (text + value).toString();
    }
}
