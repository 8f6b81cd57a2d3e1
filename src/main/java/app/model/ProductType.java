/*
 * Purchase product kinds with hyphenated wire strings; the parser returns the matching kind or
 * throws for anything else.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum  ProductType {
    AutoRenew("auto-renew"),
    NonConsumable("non-consumable");

    private final String value;

    ProductType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class ProductTypeParser {

        public ProductTypeParser(DefaultConstructorMarker marker) {
        }

        public ProductTypeParser() {
        }

        /**
         * No null check here: null matches neither value and reaches the Exception as "unknown
         * product type: null"; matching is exact, so "auto_renew" with an underscore also fails.
         */
        public final ProductType from(String value) throws Exception{

            ProductType couponType = ProductType.AutoRenew;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            couponType = ProductType.NonConsumable;
            if (Intrinsics.areEqual(value, couponType.getValue())) {
                return couponType;
            }

            throw new Exception("unknown product type: " + value);
        }
    }

    public static final ProductTypeParser Companion = new app.model.ProductType.ProductTypeParser();
}
