package com.torletia.base.mvvm.model.data.verify

import com.torletia.base.mvvm.model.data.rate.Character
import com.squareup.moshi.Json as p_2

/**
 * The company value is nullable and maps onto Character; result is always present.
 */
data class VerifyEmailResBody(
    @p_2(name = "result")
    val result: String,
    @p_2(name = "company")
    val character: Character?,
)
