// Stand-in for yuyakaido CardStackView's Direction (the library is not served by Maven Central).
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The four ways a card can leave the stack, and the usual groups of them. */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
    public static final List<Direction> VERTICAL = Collections.unmodifiableList(Arrays.asList(Top, Bottom));
    public static final List<Direction> FREEDOM = Collections.unmodifiableList(Arrays.asList(values()));
}
