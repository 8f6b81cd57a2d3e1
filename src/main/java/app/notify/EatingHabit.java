/*
 * Maps eating-habit constants to string codes and to localized labels. getTitle selects a string
 * resource per constant in a switch and reads it through the Context, after rejecting a null
 * Context; getValue exposes the code. Companion.from is the reverse, comparing the input with each
 * code in declaration order, so its cost grows with the number of constants, and it returns null
 * when nothing matches.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EatingHabit implements TitledValue {
    /**
     * None is an ordinary choice with its own code; from returns it only for "eating_habit_none",
     * never as a fallback for unknown input.
     */
    None("eating_habit_none"),
    Veganism("eating_habit_veganism"),
    LactoVegetarian("eating_habit_lacto_vegetarian"),
    Clean("eating_habit_clean"),
    Muslim("eating_habit_muslim"),
    Other("eating_habit_other");

    /**
     * Code set by the constructor and read by from; renaming a code makes from return null for the
     * old text.
     */
    private final String value;

    EatingHabit(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case None:
                i = R.string.dating_info_eating_habit_none;
                break;
            case Veganism:
                i = R.string.dating_info_eating_habit_veganism;
                break;
            case LactoVegetarian:
                i = R.string.dating_info_eating_habit_lacto_vegetarian;
                break;
            case Clean:
                i = R.string.dating_info_eating_habit_clean;
                break;
            case Muslim:
                i = R.string.dating_info_eating_habit_muslim;
                break;
            case Other:
                i = R.string.dating_info_eating_habit_other;
                break;
            default:
                // Reached only by a constant without a case; adding one to the list requires
                // adding a case too.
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

        public final EatingHabit from(String str) {
            // For "eating_habit_clean" the None, Veganism and LactoVegetarian tests fail and the
            // fourth returns Clean.
            EatingHabit eatingHabit = None;
            if (Intrinsics.areEqual(str, eatingHabit.getValue())) {
                return eatingHabit;
            }
            EatingHabit eatingHabit2 = Veganism;
            if (Intrinsics.areEqual(str, eatingHabit2.getValue())) {
                return eatingHabit2;
            }
            EatingHabit eatingHabit3 = LactoVegetarian;
            if (Intrinsics.areEqual(str, eatingHabit3.getValue())) {
                return eatingHabit3;
            }
            EatingHabit eatingHabit4 = Clean;
            if (Intrinsics.areEqual(str, eatingHabit4.getValue())) {
                return eatingHabit4;
            }
            EatingHabit eatingHabit5 = Muslim;
            if (Intrinsics.areEqual(str, eatingHabit5.getValue())) {
                return eatingHabit5;
            }
            EatingHabit eatingHabit6 = Other;
            if (Intrinsics.areEqual(str, eatingHabit6.getValue())) {
                return eatingHabit6;
            }
            return null;
        }
    }
}
