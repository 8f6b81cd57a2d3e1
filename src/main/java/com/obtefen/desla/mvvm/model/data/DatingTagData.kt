package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as SerializedName

/**
 * Tag catalogue response: the "data" key holds groups, each group keyed by "key" with its "items".
 */
data class DatingTagData constructor(
    @SerializedName(name = "data")
    val data: List<TagType>
) {
    data class TagType constructor(
        @SerializedName(name = "key")
        val key: String,

        @SerializedName(name = "items")
        val items: List<Tag>
    ) {
        /**
         * A single tag pairs a key with the displayName shown for it.
         */
        data class Tag constructor(
                @SerializedName(name = "key")
                val key: String,

                @SerializedName(name = "displayName")
                val displayName: String
        )
    }
}
