/*
 * Immutable value holding an in-app product's id and type, with equality, hashing and a readable
 * form all based on both fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

/**
 * In-app product information.
 *
 * @property id in-app product id.
 * @property type in-app product type.
 */

public final class ProductInfo {
    public final String productId;
    public final String productType;

    public ProductInfo(String id, String type) {
        // Null for either argument throws here, so the fields are never null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.productId = id;
        this.productType = type;
    }

    public String toString() {
        return "ProductInfo(id=".concat(productId) + ", type=" + productType + ")";
    }

    public int hashCode() {
        int result = this.productId.hashCode();
        // Combines both fields; for example, id hash 7 and type hash 3 give 7 * 31 + 3 = 220.
        return result * 31 + this.productType.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductInfo)) return false;
        ProductInfo other2 = (ProductInfo) other;
        if (!Intrinsics.areEqual(this.productId, other2.productId)) return false;
        if (!Intrinsics.areEqual(this.productType, other2.productType)) return false;
        return true;
    }
}
