/*
 * Links each drinking-habit constant to a string code and to a display label taken from string
 * resources. The code comes from getValue and is read back by Companion.from, which walks the
 * constants in declaration order and gives null for an unknown or null code; getTitle needs a
 * non-null Context to read the label.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Drinking implements TitledValue {
    Social("drinking_social"),
    Never("drinking_never"),
    Often("drinking_often"),
    Sometimes("drinking_sometimes");

    /**
     * Must be unique per constant, or from can never return the later one.
     */
    private final String value;

    Drinking(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Social:
                i = R.string.dating_info_drinking_social;
                break;
            case Never:
                i = R.string.dating_info_drinking_never;
                break;
            case Often:
                i = R.string.dating_info_drinking_often;
                break;
            case Sometimes:
                i = R.string.dating_info_drinking_sometimes;
                break;
            // Throws for a constant that has no case above, so any new constant needs one.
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

        public final Drinking from(String str) {
            // Example: "drinking_often" fails against Social and Never and returns Often on the
            // third test; "drinking_daily" matches nothing and yields null.
            Drinking drinking = Social;
            if (Intrinsics.areEqual(str, drinking.getValue())) {
                return drinking;
            }
            Drinking drinking2 = Never;
            if (Intrinsics.areEqual(str, drinking2.getValue())) {
                return drinking2;
            }
            Drinking drinking3 = Often;
            if (Intrinsics.areEqual(str, drinking3.getValue())) {
                return drinking3;
            }
            Drinking drinking4 = Sometimes;
            if (Intrinsics.areEqual(str, drinking4.getValue())) {
                return drinking4;
            }
            return null;
        }
    }
}
