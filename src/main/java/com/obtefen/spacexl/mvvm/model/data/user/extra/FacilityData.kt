/*
 * Same grouped shape as AlmaMaterData, but data is a var, so the list can be reassigned.
 */
package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json

data class FacilityData(
    @Json(name = "data") var data: List<Data>
) {
    data class Data(
        @Json(name = "name") val name: String,
        @Json(name = "items") val items: List<CareerExtraInfo>
    )
}
