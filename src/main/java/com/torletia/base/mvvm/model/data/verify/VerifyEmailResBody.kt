/*
 * Response body for an email check; the JSON key company fills the nullable character property.
 */
package com.torletia.base.mvvm.model.data.verify

import com.torletia.base.mvvm.model.data.rate.Character
import com.squareup.moshi.Json

data class VerifyEmailResBody(
    @Json(name = "result")
    val result: String,
    @Json(name = "company")
    val character: Character?,
)
