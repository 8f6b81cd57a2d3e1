/*
 * Moshi model pairing a non-null name with a non-null displayName.
 */
package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json

data class CareerExtraInfo(
    @Json(name = "name") val name: String,
    @Json(name = "displayName") val displayName: String
)
