/*
 * Maps integer codes 1 to 13 to analytics event name strings and offers two argument-checking
 * helpers. It also defines a ListenerSet event whose invoke forwards to
 * PlaybackEventListener.onAudioCodecError. The static methods share no state with the event object
 * or with each other, so they can be called in any order.
 */
package app.analytics.events;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventNames implements ListenerSet.Event {
    public AnalyticsEventNames(PlaybackEventListener.EventTime eventTime, int first, int second) {
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).onAudioCodecError();
    }

    /**
     * Codes 1 through 13 each map to one name; for example, 5 gives "create_post". Any other code
     * reaches throw null, which raises a NullPointerException.
     */
    public static String eventName(int code) {
        if (code == 1) {
            return "login_success";
        }
        if (code == 2) {
            return "login_fail";
        }
        if (code == 3) {
            return "signup_success";
        }
        if (code == 4) {
            return "signup_fail";
        }
        if (code == 5) {
            return "create_post";
        }
        if (code == 6) {
            return "create_comment";
        }
        if (code == 7) {
            return "create_message";
        }
        if (code == 8) {
            return "click_list";
        }
        if (code == 9) {
            return "click_banner";
        }
        if (code == 10) {
            return "click_category";
        }
        if (code == 11) {
            return "click_tabbar";
        }
        if (code == 12) {
            return "click_chat";
        }
        if (code != 13) {
            throw null;
        }
        return "click_launch_popup";
    }

    /**
     * Only the first count arguments reach the format, so args {"a","b","c"} with count 2 and
     * "%s-%s" gives "a-b". A count above args.length pads the copy with nulls.
     */
    public static String formatChecked(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * Treats an int of 0 as the null marker, so checkNotNull(0, "id") throws NullPointerException
     * with the message "Argument 'id' cannot be null". The name itself must be non-null.
     */
    public static void checkNotNull(int value, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (value == 0) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
