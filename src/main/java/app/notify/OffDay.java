/*
 * Translates off-day constants to string codes and localized labels and back. getTitle reads one
 * string resource per constant through a non-null Context; Companion.from compares the input with
 * each constant's code in declaration order and returns null for null or unmatched input, so
 * callers must handle the missing case.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum OffDay implements TitledValue {
    Weekend("offday_weekend"),
    Shift("offday_shift"),
    Freelance("offday_freelance"),
    Other("offday_other");

    /**
     * Code used as the lookup key; it has to stay unique among the constants.
     */
    private final String value;

    OffDay(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Weekend:
                i = R.string.dating_info_offday_weekend;
                break;
            case Shift:
                i = R.string.dating_info_offday_shift;
                break;
            case Freelance:
                i = R.string.dating_info_offday_freelance;
                break;
            case Other:
                i = R.string.dating_info_offday_other;
                break;
            // Throws only for a constant that the switch does not list.
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
        return string;
    }

    public String getValue() {
        return this.value;
    }

    public static final Lookup Companion = new Lookup(null);

    public static final class Lookup {
        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OffDay from(String str) {
            // With "offday_freelance", Weekend and Shift fail and the third test returns
            // Freelance; "offday_Shift" fails all four because the match is case-sensitive.
            OffDay offDay = Weekend;
            if (Intrinsics.areEqual(str, offDay.getValue())) {
                return offDay;
            }
            OffDay offDay2 = Shift;
            if (Intrinsics.areEqual(str, offDay2.getValue())) {
                return offDay2;
            }
            OffDay offDay3 = Freelance;
            if (Intrinsics.areEqual(str, offDay3.getValue())) {
                return offDay3;
            }
            OffDay offDay4 = Other;
            if (Intrinsics.areEqual(str, offDay4.getValue())) {
                return offDay4;
            }
            return null;
        }
    }
}
