/*
 * Maps campaign kinds to their wire strings and back: each constant stores its lowercase string,
 * and Companion.from compares the input against each constant in turn, returning the first match.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum  CampaignType {
    Monthly("monthly"),
    Yearly("yearly"),
    Lifetime("lifetime");

    private final String value;

    CampaignType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class CampaignTypeParser {

        public CampaignTypeParser(DefaultConstructorMarker marker) {
        }

        public CampaignTypeParser() {
        }

        /**
         * Matching is exact and case-sensitive, so "Monthly" falls through to the exception; null
         * is not rejected up front and also ends there, giving the message "unknown campaign type:
         * null".
         */
        public final CampaignType from(String value) throws Exception {

            CampaignType couponType = CampaignType.Monthly;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            couponType = CampaignType.Yearly;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            couponType = CampaignType.Lifetime;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            throw new Exception("unknown campaign type: " + value);
        }
    }

    public static final CampaignTypeParser Companion = new CampaignTypeParser();
}
