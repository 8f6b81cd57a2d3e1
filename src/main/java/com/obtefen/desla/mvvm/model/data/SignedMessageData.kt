/*
 * Moshi response wrapper around one nullable "signed" string.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class SignedMessageData(
    @Json(name = "signed")
    val signed: String?
)
