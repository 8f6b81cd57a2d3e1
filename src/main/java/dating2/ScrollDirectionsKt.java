/*
 * Checks a direction list such as the one getActionDirections returns for horizontal swiping (Left
 * or Right) or vertical swiping (Top or Bottom); one direction of a pair is enough.
 */
package dating2;

import java.util.List;

import com.yuyakaido.android.cardstackview.Direction;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollDirectionsKt {
    public static final boolean canScrollHorizontally(List<? extends Direction> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.contains(Direction.Right) || list.contains(Direction.Left);
    }

    public static final boolean canScrollVertically(List<? extends Direction> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.contains(Direction.Top) || list.contains(Direction.Bottom);
    }
}
