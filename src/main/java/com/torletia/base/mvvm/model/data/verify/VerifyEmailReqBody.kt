package com.torletia.base.mvvm.model.data.verify

import com.squareup.moshi.Json as p_2

/**
 * Holds only the email address being verified.
 */
data class VerifyEmailReqBody(
        @p_2(name = "email")
        val email: String,
)
