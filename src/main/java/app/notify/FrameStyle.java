/*
 * Gives each frame style a string code and two drawable ids, one for a small and one for a big
 * frame image. Lookup.from turns a code back into a style and, unlike the lookups of the
 * TitledValue enums in this package, never returns null.
 */
package app.notify;

import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum FrameStyle {
    /**
     * None uses the same dotted-border drawable for both sizes, so getSmallFrame and getBigFrame
     * agree for it.
     */
    None("none", R.drawable.background_ffffff_border_dotted_2dp_7a7a78_corner_10dp, R.drawable.background_ffffff_border_dotted_2dp_7a7a78_corner_10dp),
    Style1("style1", R.drawable.image_dating_small_frame_1, R.drawable.image_dating_frame_1),
    Style2("style2", R.drawable.image_dating_small_frame_2, R.drawable.image_dating_frame_2),
    Style3("style3", R.drawable.image_dating_small_frame_3, R.drawable.image_dating_frame_3),
    Style4("style4", R.drawable.image_dating_small_frame_4, R.drawable.image_dating_frame_4);

    private final int bigFrame;
    private final int smallFrame;
    private final String value;

    /**
     * Argument order is code, small frame, big frame, which differs from the field declaration
     * order; swapping them would show the wrong image size.
     */
    FrameStyle(String str, int i, int i2) {
        this.value = str;
        this.smallFrame = i;
        this.bigFrame = i2;
    }

    public final int getBigFrame() {
        return this.bigFrame;
    }

    public final int getSmallFrame() {
        return this.smallFrame;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Lookup {
        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Unknown values fall back to None.
        public final FrameStyle from(String str) {
            // Each nested test moves to the next style only on a mismatch: "style3" fails None,
            // Style1 and Style2 and returns Style3, while null or "style9" reaches the innermost
            // return of None.
            FrameStyle frameStyle = None;
            if (!Intrinsics.areEqual(str, frameStyle.getValue())) {
                frameStyle = Style1;
                if (!Intrinsics.areEqual(str, frameStyle.getValue())) {
                    frameStyle = Style2;
                    if (!Intrinsics.areEqual(str, frameStyle.getValue())) {
                        frameStyle = Style3;
                        if (!Intrinsics.areEqual(str, frameStyle.getValue())) {
                            frameStyle = Style4;
                            if (!Intrinsics.areEqual(str, frameStyle.getValue())) {
                                return None;
                            }
                        }
                    }
                }
            }
            return frameStyle;
        }
    }

    public static final Lookup Companion = new Lookup(null);
}
