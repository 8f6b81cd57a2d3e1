/*
 * Moshi response to using a coupon: a CouponStatus result plus the coupon's details, which may be
 * null.
 */
package com.torletia.base.mvvm.model.data.payment

import com.squareup.moshi.Json

import app.model.CouponStatus
import app.model.CouponType

data class UseCouponResBody(
    @Json(name = "results")
    val results: CouponStatus,
    @Json(name = "coupon")
    val coupon: Coupon?
) {
    /**
     * Nested coupon payload; productId, expiredAt and expaned are nullable, so callers must handle
     * them being absent.
     */
    data class Coupon(
        @Json(name = "name")
        val name: String,
        @Json(name = "total")
        val total: Int,
        @Json(name = "issued")
        val issued: Int,
        @Json(name = "product_id")
        val productId: String?,
        @Json(name = "type")
        val type: CouponType,
        @Json(name = "expired_at")
        val expiredAt: Long?,
        @Json(name = "expaned")
        val expaned: Long?,
    )
}
