package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json as JsonName

/**
 * Same shape as AlmaMaterData, but data is var so the list can be replaced.
 */
data class FacilityData(
    @JsonName(name = "data") var data: List<Data>
) {
    data class Data(
        @JsonName(name = "name") val name: String,
        @JsonName(name = "items") val items: List<CareerExtraInfo>
    )
}
