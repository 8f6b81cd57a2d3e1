/*
 * Lists the twelve signs that getZodiacSign returns and turns each into a localized name taken
 * from a string resource.
 */
package dating2;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constants follow the year's cutoffs in getZodiacSign, starting with Capricorn.
 */
public enum ZodiacSign {
    Capricorn,
    Aquarius,
    Pisces,
    Aries,
    Taurus,
    Gemini,
    Cancer,
    Leo,
    Virgo,
    Libra,
    Scorpio,
    Sagittarius;

    /**
     * Chooses the resource ID for this constant, then loads it from the given context. Every
     * constant has a case, so the default branch can only be reached if a new constant is added
     * without its own case.
     */
    public final String getDisplayName(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Capricorn:
                i = R.string.zodiac_sign_capricorn;
                break;
            case Aquarius:
                i = R.string.zodiac_sign_aquarius;
                break;
            case Pisces:
                i = R.string.zodiac_sign_pisces;
                break;
            case Aries:
                i = R.string.zodiac_sign_aries;
                break;
            case Taurus:
                i = R.string.zodiac_sign_taurus;
                break;
            case Gemini:
                i = R.string.zodiac_sign_gemini;
                break;
            case Cancer:
                i = R.string.zodiac_sign_cancer;
                break;
            case Leo:
                i = R.string.zodiac_sign_leo;
                break;
            case Virgo:
                i = R.string.zodiac_sign_virgo;
                break;
            case Libra:
                i = R.string.zodiac_sign_libra;
                break;
            case Scorpio:
                i = R.string.zodiac_sign_scorpio;
                break;
            case Sagittarius:
                i = R.string.zodiac_sign_sagittarius;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resourceId)");
        return string;
    }
}
