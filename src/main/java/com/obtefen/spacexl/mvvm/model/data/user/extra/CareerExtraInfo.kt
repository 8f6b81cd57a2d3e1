package com.obtefen.spacexl.mvvm.model.data.user.extra

import json.JsonName

/**
 * name and displayName are both required strings with no defaults.
 */
data class CareerExtraInfo(
    @JsonName(name = "name") val name: String,
    @JsonName(name = "displayName") val displayName: String
)
