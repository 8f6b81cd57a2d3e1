/*
 * Describes pet ownership with one constant per answer, each carrying a string code and a label
 * read from string resources. getTitle maps the constant to a resource id in a switch and loads it
 * through the Context; Companion.from maps a code back to a constant by testing the seven codes in
 * declaration order and returns null when none matches.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Pet implements TitledValue {
    /**
     * NotOwned is a normal answer, not a default; unknown codes do not map to it.
     */
    NotOwned("pet_not_owned"),
    OwnDog("pet_own_dog"),
    OwnCat("pet_own_cat"),
    OwnFish("pet_own_fish"),
    OwnReptiles("pet_own_reptiles"),
    OwnAmphibians("pet_own_amphibians"),
    OwnOther("pet_own_other");

    /**
     * Stored code compared by from with null-safe equality.
     */
    private final String value;

    Pet(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case NotOwned:
                i = R.string.dating_info_pet_not_owned;
                break;
            case OwnDog:
                i = R.string.dating_info_pet_own_dog;
                break;
            case OwnCat:
                i = R.string.dating_info_pet_own_cat;
                break;
            case OwnFish:
                i = R.string.dating_info_pet_own_fish;
                break;
            case OwnReptiles:
                i = R.string.dating_info_pet_own_reptiles;
                break;
            case OwnAmphibians:
                i = R.string.dating_info_pet_own_amphibians;
                break;
            case OwnOther:
                i = R.string.dating_info_pet_own_other;
                break;
            default:
                // Unreachable while every constant has a case; a new constant without one throws
                // here.
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(i);
        // getString is asserted non-null so the method can promise a non-null label.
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

        public final Pet from(String str) {
            // Example: "pet_own_fish" fails NotOwned, OwnDog and OwnCat and returns OwnFish on the
            // fourth test; "pet_own_bird" runs all seven tests and yields null.
            Pet pet = NotOwned;
            if (Intrinsics.areEqual(str, pet.getValue())) {
                return pet;
            }
            Pet pet2 = OwnDog;
            if (Intrinsics.areEqual(str, pet2.getValue())) {
                return pet2;
            }
            Pet pet3 = OwnCat;
            if (Intrinsics.areEqual(str, pet3.getValue())) {
                return pet3;
            }
            Pet pet4 = OwnFish;
            if (Intrinsics.areEqual(str, pet4.getValue())) {
                return pet4;
            }
            Pet pet5 = OwnReptiles;
            if (Intrinsics.areEqual(str, pet5.getValue())) {
                return pet5;
            }
            Pet pet6 = OwnAmphibians;
            if (Intrinsics.areEqual(str, pet6.getValue())) {
                return pet6;
            }
            Pet pet7 = OwnOther;
            if (Intrinsics.areEqual(str, pet7.getValue())) {
                return pet7;
            }
            return null;
        }
    }
}
