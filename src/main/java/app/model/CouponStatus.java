/*
 * Coupon statuses paired with their wire strings; Companion.from turns a received string back into
 * a constant by checking each constant in declaration order and throwing when none match.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CouponStatus {
    Empty("coupon_empty"),
    Success("coupon_using_success"),
    Used("coupon_used"),
    Active("coupon_active"),
    Expired("coupon_expired"),
    NotFound("coupon_not_found");

    private final String value;

    CouponStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class CouponStatusParser {

        public CouponStatusParser(DefaultConstructorMarker marker) {
        }

        public CouponStatusParser() {
        }

        public final CouponStatus from(String value) throws Exception{
            // A null input fails here before any comparison, unlike CampaignType's parser, which
            // lets null through to its own Exception.
            Intrinsics.checkNotNullParameter(value, "value");

            CouponStatus status = CouponStatus.Empty;
            if (Intrinsics.areEqual(value, status.getValue())) {
                return status;
            }

            status = CouponStatus.Success;
            if (Intrinsics.areEqual(value, status.getValue())) {
                return status;
            }

            status = CouponStatus.Used;
            if (Intrinsics.areEqual(value, status.getValue())) {
                return status;
            }

            status = CouponStatus.Active;
            if (Intrinsics.areEqual(value, status.getValue())) {
                return status;
            }

            status = CouponStatus.Expired;
            if (Intrinsics.areEqual(value, status.getValue())) {
                return status;
            }

            status = CouponStatus.NotFound;
            if (Intrinsics.areEqual(value, status.getValue())) {
                return status;
            }

            // Reached for any string not exactly equal to one of the six values, e.g. "coupon_used
            // " with a trailing space or "Coupon_Used"; callers must handle the checked Exception.
            throw new Exception("unknown coupon type: " + value);
        }
    }

    public static final CouponStatusParser Companion = new CouponStatusParser();
}
