package com.obtefen.desla.mvvm.model.data

import json.JsonName

/**
 * The signed value is nullable, so a response without it still parses.
 */
data class SignedMessageData(
    @JsonName(name = "signed")
    val signed: String?
)
