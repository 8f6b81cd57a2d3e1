/*
 * Lists five smoking-status choices. Each choice carries a string key for storage or transport and
 * a localized display title. SmokingStatusLookup.from turns a key back into its constant by
 * comparing it with each constant's getValue in declaration order, and returns null when no key
 * matches. getTitle picks one string resource per constant through a switch and reads it from the
 * given Context.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Smoke implements TitledValue {
    Social("smokes_social"),
    WithWine("smokes_with_wine"),
    Never("smokes_never"),
    Often("smokes_often"),
    Sometimes("smokes_sometimes");

    /**
     * The DefaultConstructorMarker argument is passed as null and not used, because the
     * constructor body is empty.
     */
    public static final SmokingStatusLookup Companion = new SmokingStatusLookup((DefaultConstructorMarker) null);
    private final String value;

    public static final class SmokingStatusLookup {
        public SmokingStatusLookup(DefaultConstructorMarker marker) {
        }

        public SmokingStatusLookup() {
        }

        /**
         * For example, from("smokes_never") returns Never after three comparisons, while
         * from("smokes") or from(null) returns null. Callers must handle a null result.
         */
        public final Smoke from(String smokingStatus) {
            if (Intrinsics.areEqual(smokingStatus, Smoke.Social.getValue())) {
                return Smoke.Social;
            }
            if (Intrinsics.areEqual(smokingStatus, Smoke.WithWine.getValue())) {
                return Smoke.WithWine;
            }
            if (Intrinsics.areEqual(smokingStatus, Smoke.Never.getValue())) {
                return Smoke.Never;
            }
            if (Intrinsics.areEqual(smokingStatus, Smoke.Often.getValue())) {
                return Smoke.Often;
            }
            if (Intrinsics.areEqual(smokingStatus, Smoke.Sometimes.getValue())) {
                return Smoke.Sometimes;
            }
            return null;
        }
    }

    private Smoke(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getTitle(Context context) {
        String string;
        // A null context throws here, before any resource is looked up.
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Social:
                string = context.getString(R.string.dating_info_smokes_social);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
                break;
            case WithWine:
                string = context.getString(R.string.dating_info_smokes_with_wine);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
                break;
            case Never:
                string = context.getString(R.string.dating_info_smokes_never);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
                break;
            case Often:
                string = context.getString(R.string.dating_info_smokes_often);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
                break;
            case Sometimes:
                string = context.getString(R.string.dating_info_smokes_sometimes);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
                break;
            // This branch runs only for a constant with no case above, so getTitle throws instead
            // of returning an unset string.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }
}
