package com.torletia.base.mvvm.model.data.verify

import com.squareup.moshi.Json as p_2

/**
 * The error field is a non-null String, so callers read it without a null check.
 */
data class VerifyCodeResBody(
        @p_2(name = "error")
        val error: String,
)
