package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as p_2

/**
 * Both fields are required strings. There are no defaults, so the caller must supply each one.
 */
data class DatingLoginReqBody(
    @p_2(name = "signed_message") val signedMessage: String,
    @p_2(name = "app_id") val appId: String,
)
