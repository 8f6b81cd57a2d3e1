/*
 * Turns each academic-degree constant into a fixed string code and a localized label, and turns a
 * code back into a constant. getValue returns the code given to the constructor, getTitle picks
 * one string resource per constant and reads it through the Context, and Lookup.from checks the
 * constants in declaration order. An unknown code yields null rather than a default.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AcademicDegree implements TitledValue {
    Bachelor("degree_bachelor"),
    Master("degree_master"),
    Doctor("degree_doctor"),
    Other("degree_other");

    /**
     * Code compared by from; codes must stay distinct, since with a duplicate the earlier constant
     * always wins.
     */
    private final String value;

    AcademicDegree(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        // Fails here on a null context, before any resource is read.
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Bachelor:
                i = R.string.dating_info_academic_degree_bachelor;
                break;
            case Master:
                i = R.string.dating_info_academic_degree_master;
                break;
            case Doctor:
                i = R.string.dating_info_academic_degree_doctor;
                break;
            case Other:
                i = R.string.dating_info_academic_degree_other;
                break;
            // No current constant reaches this; a constant added without its own case makes
            // getTitle throw here.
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

    /** Companion.from for Kotlin callers. */
    public static AcademicDegree from(String str) {
        return Companion.from(str);
    }

    public static final class Lookup {
        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AcademicDegree from(String str) {
            AcademicDegree academicDegree = Bachelor;
            // Equality is null-safe: "degree_master" fails this test and matches Master next,
            // while null or an unlisted code falls through to the final null.
            if (Intrinsics.areEqual(str, academicDegree.getValue())) {
                return academicDegree;
            }
            AcademicDegree academicDegree2 = Master;
            if (Intrinsics.areEqual(str, academicDegree2.getValue())) {
                return academicDegree2;
            }
            AcademicDegree academicDegree3 = Doctor;
            if (Intrinsics.areEqual(str, academicDegree3.getValue())) {
                return academicDegree3;
            }
            AcademicDegree academicDegree4 = Other;
            if (Intrinsics.areEqual(str, academicDegree4.getValue())) {
                return academicDegree4;
            }
            return null;
        }
    }
}
