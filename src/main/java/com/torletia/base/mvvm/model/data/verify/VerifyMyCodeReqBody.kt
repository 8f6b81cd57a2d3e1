/*
 * Moshi request body sending a single code string under the JSON key code.
 */
package com.torletia.base.mvvm.model.data.verify

import com.squareup.moshi.Json

data class VerifyMyCodeReqBody(
        @Json(name = "code")
        val code: String,
)
