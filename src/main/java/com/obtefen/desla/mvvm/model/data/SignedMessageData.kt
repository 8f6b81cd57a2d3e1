package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

/**
 * The signed value is nullable, so a response without it still parses.
 */
data class SignedMessageData(
    @JsonName(name = "signed")
    val signed: String?
)
