/*
 * Builds a ProductInfo from an IapProduct's product id and billing-client product type; a null
 * product fails the parameter check first.
 */
package billing;

import com.torletia.base.mvvm.model.data.payment.IapProduct;

import app.billing.ProductInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoKt {
    public static final ProductInfo toProductInfo(IapProduct iapProduct) {
        Intrinsics.checkNotNullParameter(iapProduct, "<this>");
        return new ProductInfo(iapProduct.getProductId(), iapProduct.getBillingClientProductType());
    }
}
