/*
 * Moshi request body sending one email address under the JSON key email.
 */
package com.torletia.base.mvvm.model.data.verify

import com.squareup.moshi.Json

data class VerifyEmailReqBody(
        @Json(name = "email")
        val email: String,
)
