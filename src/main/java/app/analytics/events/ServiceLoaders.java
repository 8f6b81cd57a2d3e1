/*
 * Combines a ListenerSet event that calls onPlayerStateLegacy and then onAudioEnabled with a set
 * of static helpers. The helpers classify and name integer codes and remap a float linearly. Two
 * of them each return an iterator over one fixed coroutine provider, in the shape a service loader
 * returns. None of them keep state, so they may be called in any order.
 */
package app.analytics.events;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ServiceLoaders implements ListenerSet.Event {

    public ServiceLoaders(PlaybackEventListener.EventTime eventTime, int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    @Override
    public void invoke(Object listener) {
        PlaybackEventListener eventListener = (PlaybackEventListener) listener;
        eventListener.onPlayerStateLegacy();
        eventListener.onAudioEnabled();
    }

    /**
     * Codes 4 and 5 give true and codes 1 to 3 give false; anything else throws
     * NullPointerException through throw null.
     */
    public static boolean isLateStage(int code) {
        if (code == 1) {
            return false;
        }
        if (code == 2) {
            return false;
        }
        if (code == 3) {
            return false;
        }
        if (code == 4) {
            return true;
        }
        if (code != 5) {
            throw null;
        }
        return true;
    }

    /**
     * Codes 1 to 4 map to "events", "people", "anonymous_people" and "groups"; other codes throw
     * NullPointerException.
     */
    public static String tableName(int code) {
        if (code == 1) {
            return "events";
        }
        if (code == 2) {
            return "people";
        }
        if (code == 3) {
            return "anonymous_people";
        }
        if (code != 4) {
            throw null;
        }
        return "groups";
    }

    /**
     * Shifts by origin, scales, then adds offset: remap(5, 2, 3, 1) computes (5 - 2) * 3 + 1 = 10.
     */
    public static float remap(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Any Throwable raised while building the single-element list becomes a
     * ServiceConfigurationError that keeps the original message and cause.
     */
    public static Iterator dispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator exceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Unlike tableName, an unknown code returns the text "null" instead of throwing.
     */
    public static String runReasonName(int code) {
        if (code == 1) {
            return "INITIALIZE";
        }
        if (code == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (code == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }
}
