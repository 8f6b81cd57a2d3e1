/*
 * Associates each fitness-frequency constant with a string code and a localized label. getTitle
 * resolves the label from string resources through a non-null Context, and Companion.from finds
 * the constant whose code equals the input, returning null if there is none.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Fitness implements TitledValue {
    Usually("fitness_usually"),
    Sometimes("fitness_sometimes"),
    Rarely("fitness_rarely");

    /**
     * Exact-match key for from; keep codes distinct.
     */
    private final String value;

    Fitness(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Usually:
                i = R.string.dating_info_fitness_usually;
                break;
            case Sometimes:
                i = R.string.dating_info_fitness_sometimes;
                break;
            case Rarely:
                i = R.string.dating_info_fitness_rarely;
                break;
            // Not reachable for the three constants listed; a new constant with no case would
            // throw here.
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

        public final Fitness from(String str) {
            // Three tests in order: "fitness_rarely" returns Rarely on the last one, and null or
            // any other text returns null.
            Fitness fitness = Usually;
            if (Intrinsics.areEqual(str, fitness.getValue())) {
                return fitness;
            }
            Fitness fitness2 = Sometimes;
            if (Intrinsics.areEqual(str, fitness2.getValue())) {
                return fitness2;
            }
            Fitness fitness3 = Rarely;
            if (Intrinsics.areEqual(str, fitness3.getValue())) {
                return fitness3;
            }
            return null;
        }
    }
}
