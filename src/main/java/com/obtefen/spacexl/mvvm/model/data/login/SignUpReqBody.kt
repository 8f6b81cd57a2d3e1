/*
 * Moshi-mapped JSON body pairing a required token string with an integer platform code.
 */
package com.obtefen.spacexl.mvvm.model.data.login

import com.squareup.moshi.Json

data class SignUpReqBody(
    @Json(name = "token") val token: String,
    @Json(name = "platform") val platform: Int
    )
