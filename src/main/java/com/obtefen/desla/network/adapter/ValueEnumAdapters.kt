package com.obtefen.desla.network.adapter

import app.model.CampaignType
import app.model.CouponStatus
import app.model.CouponType
import app.model.ProductType
import app.model.ReviewStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/*
 * Moshi adapters between the lowercase wire values ("passed", "auto-renew", "monthly",
 * "coupon_used", "iap") and the host enums that parse them with Companion.from; Moshi's default
 * enum adapter would expect the constant names instead.
 */

internal class ReviewStatusAdapter {
    /**
     * This is the only adapter here whose parameter is nullable, so a JSON null reaches from.
     */
    @FromJson
    fun fromJson(value: String?) = ReviewStatus.Companion.from(value)

    @ToJson
    fun toJson(status: ReviewStatus) = status.value
}

internal class ProductTypeAdapter {
    @FromJson
    fun fromJson(value: String) = ProductType.Companion.from(value)

    @ToJson
    fun toJson(type: ProductType) = type.value
}

internal class CampaignTypeAdapter {
    @FromJson
    fun fromJson(value: String) = CampaignType.Companion.from(value)

    @ToJson
    fun toJson(type: CampaignType) = type.value
}

internal class CouponStatusAdapter {
    @FromJson
    fun fromJson(value: String) = CouponStatus.Companion.from(value)

    @ToJson
    fun toJson(status: CouponStatus) = status.value
}

internal class CouponTypeAdapter {
    @FromJson
    fun fromJson(value: String) = CouponType.Companion.from(value)

    @ToJson
    fun toJson(type: CouponType) = type.value
}
