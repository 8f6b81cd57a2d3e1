package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json as JsonName

/**
 * data holds named groups, each listing CareerExtraInfo items; fields are non-null.
 */
data class AlmaMaterData(
    @JsonName(name = "data") val data: List<Data>
) {
    data class Data(
        @JsonName(name = "name") val name: String,
        @JsonName(name = "items") val items: List<CareerExtraInfo>
    )
}
