package app.notify;

import android.content.Context;

import com.airbnb.epoxy.x_2;
import com.obtefen.spacexl.R;

import internal.i_2;

/**
 * Each constant's string is what getValue returns and what from matches against; getTitle maps the
 * same constant to a localized label.
 */
public enum Smoke implements TitledValue {
    Social("smokes_social"),
    WithWine("smokes_with_wine"),
    Never("smokes_never"),
    Often("smokes_often"),
    Sometimes("smokes_sometimes");

    public static final SmokingStatusLookup Companion = new SmokingStatusLookup((ni.d_2) null);
    private final String value;

    public static final class SmokingStatusLookup {
        public SmokingStatusLookup(ni.d_2 marker) {
        }

        public SmokingStatusLookup() {
        }

        /**
         * Checks constants in declaration order and returns the first whose check passes. Returns
         * null rather than throwing when none does, so callers must handle null.
         */
        public final Smoke from(String smokingStatus) {
            if (i_2.a(smokingStatus, Smoke.Social.getValue())) {
                return Smoke.Social;
            }
            if (i_2.a(smokingStatus, Smoke.WithWine.getValue())) {
                return Smoke.WithWine;
            }
            if (i_2.a(smokingStatus, Smoke.Never.getValue())) {
                return Smoke.Never;
            }
            if (i_2.a(smokingStatus, Smoke.Often.getValue())) {
                return Smoke.Often;
            }
            if (i_2.a(smokingStatus, Smoke.Sometimes.getValue())) {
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
        i_2.f(context, "context");
        // All five constants have a case, so the default branch is reached only if a constant is
        // added without one.
        switch (this) {
            case Social:
                string = context.getString(R.string.dating_info_smokes_social);
                i_2.e(string, "context.getString(res)");
                break;
            case WithWine:
                string = context.getString(R.string.dating_info_smokes_with_wine);
                i_2.e(string, "context.getString(res)");
                break;
            case Never:
                string = context.getString(R.string.dating_info_smokes_never);
                i_2.e(string, "context.getString(res)");
                break;
            case Often:
                string = context.getString(R.string.dating_info_smokes_often);
                i_2.e(string, "context.getString(res)");
                break;
            case Sometimes:
                string = context.getString(R.string.dating_info_smokes_sometimes);
                i_2.e(string, "context.getString(res)");
                break;
            default:
                throw new x_2(3);
        }
        return string;
    }
}
