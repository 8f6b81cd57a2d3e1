/*
 * Moshi model whose data array holds named groups, each listing CareerExtraInfo entries.
 */
package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json

data class AlmaMaterData(
    @Json(name = "data") val data: List<Data>
) {
    data class Data(
        @Json(name = "name") val name: String,
        @Json(name = "items") val items: List<CareerExtraInfo>
    )
}
