/*
 * Two coupon kinds with their wire strings, and a parser that maps a non-null string back to a
 * kind or throws.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum CouponType {
    FreeUsage("free_usage"),
    Iap("iap");

    private final String value;

    CouponType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }


    public static final class CouponTypeParser {

        public CouponTypeParser(DefaultConstructorMarker marker) {
        }

        public CouponTypeParser() {
        }

        /**
         * Tries free_usage then iap with exact, case-sensitive equality; null is rejected up front
         * by checkNotNullParameter, and any other unmatched string by the checked Exception below.
         */
        public final CouponType from(String value) throws Exception{
            Intrinsics.checkNotNullParameter(value, "value");
            CouponType couponType = CouponType.FreeUsage;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            couponType = CouponType.Iap;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            throw new Exception("unknown coupon type: " + value);
        }
    }

    public static final CouponTypeParser Companion = new CouponTypeParser();
}
