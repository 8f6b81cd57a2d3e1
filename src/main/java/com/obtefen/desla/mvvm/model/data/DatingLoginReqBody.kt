/*
 * Login request body with a signed message and app id, serialized as JSON.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class DatingLoginReqBody(
    @Json(name = "signed_message") val signedMessage: String,
    @Json(name = "app_id") val appId: String,
)
