/*
 * Moshi-mapped tag data: a list of tag groups, each with its own key and a list of tags.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class DatingTagData constructor(
    @Json(name = "data")
    val data: List<TagType>
) {
    data class TagType constructor(
        @Json(name = "key")
        val key: String,

        @Json(name = "items")
        val items: List<Tag>
    ) {
        /**
         * Each tag holds its key and the string read from the JSON key displayName.
         */
        data class Tag constructor(
                @Json(name = "key")
                val key: String,

                @Json(name = "displayName")
                val displayName: String
        )
    }
}
