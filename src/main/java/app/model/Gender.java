/*
 * Two genders with display strings; the parser compares case-insensitively against Male and treats
 * everything else as Female.
 */
package app.model;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Gender {
    Female("Female"),
    Male("Male");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class GenderParser {

        public GenderParser(DefaultConstructorMarker marker) {
        }

        public GenderParser() {
        }

        /**
         * Never fails: the input is lowercased, so "MALE" and "male" give Male, while null, empty
         * or unknown strings such as "other" all give Female.
         */
        public final Gender from(String value) {
            String lowercase = null;

            if(value != null){
                // Locale.ROOT keeps the result independent of the device's default locale.
                String s = value.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                lowercase = s;
            }

            Gender male = Gender.Male;
            String valueLowercase = male.getValue().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(valueLowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)");

            return !Intrinsics.areEqual(lowercase, valueLowercase) ? Gender.Female : male;
        }
    }

    public static final GenderParser Companion = new GenderParser();
}
