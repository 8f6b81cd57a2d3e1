package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json as JsonName

/**
 * name and displayName are both required strings with no defaults.
 */
data class CareerExtraInfo(
    @JsonName(name = "name") val name: String,
    @JsonName(name = "displayName") val displayName: String
)
