/*
 * Moshi request body for receipt verification; all five fields are required non-null strings sent
 * under the listed JSON keys.
 */
package com.torletia.base.mvvm.model.data.payment

import com.squareup.moshi.Json

data class VerifyReceiptReqBody(
    @Json(name = "receipt")
    val receipt: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "package_name")
    val packageName: String,
    @Json(name = "subscription_id")
    val subscriptionId: String,
)
