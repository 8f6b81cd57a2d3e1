package com.obtefen.spacexl.mvvm.model.data.login

import com.squareup.moshi.Json as SerializedName

/**
 * Both fields are required. The platform is sent as a plain integer code.
 */
data class SignUpReqBody(
    @SerializedName(name = "token") val token: String,
    @SerializedName(name = "platform") val platform: Int
    )
