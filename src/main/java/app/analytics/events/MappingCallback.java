/*
 * Pairs a ListenerSet event that calls PlaybackEventListener.onEventsChanged with static helpers
 * for mapping-method codes: a code array from IntEnums, a string builder factory and a
 * name-to-code parser.
 */
package app.analytics.events;

import java.util.Objects;

import enums.IntEnums;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MappingCallback implements ListenerSet.Event {

    public MappingCallback(PlaybackEventListener.EventTime eventTime, boolean enabled) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onEventsChanged();
    }

    public static int[] codes() {
        return IntEnums.values(6);
    }

    /**
     * Returns the builder without calling toString, so callers can append further text.
     */
    public static StringBuilder builderOf(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * "MANUAL" gives 1 and "INFERENCE" gives 2. A null name throws NullPointerException, and any
     * other name throws IllegalArgumentException.
     */
    public static int mappingMethodOf(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("MANUAL")) {
            return 1;
        }
        if (!name.equals("INFERENCE")) {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod."
                    .concat(name));
        }
        return 2;
    }
}
