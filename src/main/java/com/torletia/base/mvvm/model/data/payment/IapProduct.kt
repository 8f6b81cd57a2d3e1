package com.torletia.base.mvvm.model.data.payment

import com.android.billingclient.api.ProductDetails as n_2

import com.squareup.moshi.Json as p_2

import app.model.CampaignType
import app.model.ProductType

data class IapProduct(
    @p_2(name = "product_id")
    val productId: String,
    @p_2(name = "type")
    val type: ProductType,
    @p_2(name = "campaign_title")
    val campaignTitle: String?,
    @p_2(name = "campaign_type")
    val campaignType: CampaignType,
    @p_2(name = "campaign_expired_at")
    val campaignExpiredAt: Long?
){
    /**
     * Transient keeps this out of serialization, so it is null after parsing until assigned.
     */
    @Transient
    var productDetails: n_2? = null

    /**
     * The when is exhaustive, so adding a ProductType value fails compilation until it gets a
     * branch here.
     */
    val billingClientProductType: String
        get() = when (type) {
            ProductType.AutoRenew -> "subs"
            ProductType.NonConsumable -> "inapp"
        }
}
