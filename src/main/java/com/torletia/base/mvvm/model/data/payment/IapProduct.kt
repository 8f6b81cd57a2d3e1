/*
 * Moshi model of one purchasable item, later paired with Play Billing ProductDetails and a billing
 * product-type string.
 */
package com.torletia.base.mvvm.model.data.payment

import com.android.billingclient.api.ProductDetails

import com.squareup.moshi.Json

import app.model.CampaignType
import app.model.ProductType

data class IapProduct(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "type")
    val type: ProductType,
    @Json(name = "campaign_title")
    val campaignTitle: String?,
    @Json(name = "campaign_type")
    val campaignType: CampaignType,
    @Json(name = "campaign_expired_at")
    val campaignExpiredAt: Long?
){
    @Transient
    var productDetails: ProductDetails? = null

    /**
     * Maps type to the Play Billing product-type strings "subs" or "inapp"; with no else branch,
     * the when must cover every ProductType value.
     */
    val billingClientProductType: String
        get() = when (type) {
            ProductType.AutoRenew -> "subs"
            ProductType.NonConsumable -> "inapp"
        }
}
