package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

/**
 * Field names in the JSON come from the Json annotations, so Kotlin properties can be renamed
 * without changing the wire format.
 */
data class GetFilteredUsersResBody(
    @Json(name = "total")
    val total: Int,
    @Json(name = "detail")
    val detail: List<Detail>
) {
    data class Detail(
        @Json(name = "job")
        val job: String,
        @Json(name = "count")
        val count: Int
    )
}
