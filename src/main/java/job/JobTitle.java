/*
 * Lists nine job titles, each with a lowercase string key and a localized label read from Android
 * string resources. getDisplayName maps a constant to its resource through one switch, and
 * Companion.from maps a key back to a constant; the static from forwards to it. The key and the
 * label are independent: Fly's key is fly, while its label comes from the flight attendant
 * resource.
 */
package job;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum JobTitle {
    Nurse("nurse"),
    Doctor("doctor"),
    Police("police"),
    Engineer("engineer"),
    Software("software"),
    Hardware("hardware"),
    Fly("fly"),
    Law("law"),
    Pharmacist("pharmacist");

    /**
     * The key that from matches against; getValue exposes it, and it never changes after
     * construction.
     */
    private final String value;

    JobTitle(String value) {
        this.value = value;
    }

    public final String getDisplayName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String result;
        // expression holds the call text used only as the null-check message below; it never
        // changes the returned label.
        String expression;
        // Each case reads one string resource. The default branch is reached only if a constant is
        // added without a case here, and it then throws NoWhenBranchMatchedException.
        switch (this) {
            case Nurse:
                result = context.getString(R.string.job_title_nurse);
                expression = "context.getString(R.string.job_title_nurse)";
                break;
            case Doctor:
                result = context.getString(R.string.job_title_doctor);
                expression = "context.getString(R.string.job_title_doctor)";
                break;
            case Police:
                result = context.getString(R.string.job_title_police);
                expression = "context.getString(R.string.job_title_police)";
                break;
            case Engineer:
                result = context.getString(R.string.job_title_engineer);
                expression = "context.getString(R.string.job_title_engineer)";
                break;
            case Software:
                result = context.getString(R.string.job_title_software_engineer);
                expression = "context.getString(R.stri\u2026_title_software_engineer)";
                break;
            case Hardware:
                result = context.getString(R.string.job_title_hardware_engineer);
                expression = "context.getString(R.stri\u2026_title_hardware_engineer)";
                break;
            case Fly:
                result = context.getString(R.string.job_title_flight_attendant);
                expression = "context.getString(R.stri\u2026b_title_flight_attendant)";
                break;
            case Law:
                result = context.getString(R.string.job_title_lawyer);
                expression = "context.getString(R.string.job_title_lawyer)";
                break;
            case Pharmacist:
                result = context.getString(R.string.job_title_pharmacist);
                expression = "context.getString(R.string.job_title_pharmacist)";
                break;
            default:
                throw new NoWhenBranchMatchedException();

        }
        // Throws NullPointerException, with the matching expression text as its message, if
        // getString returned null, so callers never receive a null label.
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        /**
         * The static field below uses the marker constructor; both constructors do nothing, since
         * Companion holds no state.
         */
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Compares the argument with each key in declaration order, using null-safe,
         * case-sensitive equality, and returns the first match, or null for null or unknown input.
         * For example, from("software") gives Software, while from("Software") and from("lawyer")
         * give null.
         */
        public final JobTitle from(String value) {
            if (Intrinsics.areEqual(value, Nurse.getValue()))
                return JobTitle.Nurse;
            if (Intrinsics.areEqual(value, Doctor.getValue()))
                return JobTitle.Doctor;
            if (Intrinsics.areEqual(value, Police.getValue()))
                return JobTitle.Police;
            if (Intrinsics.areEqual(value, Engineer.getValue()))
                return JobTitle.Engineer;
            if (Intrinsics.areEqual(value, Software.getValue()))
                return JobTitle.Software;
            if (Intrinsics.areEqual(value, Hardware.getValue()))
                return JobTitle.Hardware;
            if (Intrinsics.areEqual(value, Fly.getValue()))
                return JobTitle.Fly;
            if (Intrinsics.areEqual(value, Law.getValue()))
                return JobTitle.Law;
            if (Intrinsics.areEqual(value, Pharmacist.getValue()))
                return JobTitle.Pharmacist;
            return null;
        }
    }

    public static final Companion Companion = new Companion(null);

    /** Companion.from for Kotlin callers, which reach the nested class, not the field, by this name. */
    public static JobTitle from(String value) {
        return Companion.from(value);
    }
}
