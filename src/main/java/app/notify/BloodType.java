/*
 * Pairs each blood-type constant with a string code and a localized label looked up from string
 * resources. getTitle maps the constant to a resource id and reads it with the given Context;
 * Companion.from goes the other way, testing codes in declaration order and returning null when
 * none match.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum BloodType implements TitledValue {
    A("blood_type_a"),
    B("blood_type_b"),
    O("blood_type_o"),
    AB("blood_type_ab");

    /**
     * Stored code; from matches it exactly, case included, so "blood_type_AB" finds nothing.
     */
    private final String value;

    BloodType(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case A:
                i = R.string.dating_info_blood_type_a;
                break;
            case B:
                i = R.string.dating_info_blood_type_b;
                break;
            case O:
                i = R.string.dating_info_blood_type_o;
                break;
            case AB:
                i = R.string.dating_info_blood_type_ab;
                break;
            // Only reached by a constant lacking a case above; keep one case per constant.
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

        public final BloodType from(String str) {
            // A is tried first, then B, O and AB; for "blood_type_o" the third test returns O, and
            // a null input runs all four tests and returns null.
            BloodType bloodType = A;
            if (Intrinsics.areEqual(str, bloodType.getValue())) {
                return bloodType;
            }
            BloodType bloodType2 = B;
            if (Intrinsics.areEqual(str, bloodType2.getValue())) {
                return bloodType2;
            }
            BloodType bloodType3 = O;
            if (Intrinsics.areEqual(str, bloodType3.getValue())) {
                return bloodType3;
            }
            BloodType bloodType4 = AB;
            if (Intrinsics.areEqual(str, bloodType4.getValue())) {
                return bloodType4;
            }
            return null;
        }
    }
}
