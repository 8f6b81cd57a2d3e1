/*
 * Moshi response body carrying the server's error text for a code check.
 */
package com.torletia.base.mvvm.model.data.verify

import com.squareup.moshi.Json

data class VerifyCodeResBody(
        @Json(name = "error")
        val error: String,
)
