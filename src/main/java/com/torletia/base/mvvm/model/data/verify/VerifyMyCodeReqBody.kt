package com.torletia.base.mvvm.model.data.verify

import com.squareup.moshi.Json as p_2

/**
 * Holds only the code entered for verification.
 */
data class VerifyMyCodeReqBody(
        @p_2(name = "code")
        val code: String,
)
