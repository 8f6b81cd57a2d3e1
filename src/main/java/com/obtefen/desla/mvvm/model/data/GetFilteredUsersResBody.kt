package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

/**
 * Field names in the JSON come from the JsonName annotations, so Kotlin properties can be renamed
 * without changing the wire format.
 */
data class GetFilteredUsersResBody(
    @JsonName(name = "total")
    val total: Int,
    @JsonName(name = "detail")
    val detail: List<Detail>
) {
    data class Detail(
        @JsonName(name = "job")
        val job: String,
        @JsonName(name = "count")
        val count: Int
    )
}
