/*
 * Request body that Moshi serializes as one "feel" string field.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class PostUserFeelReqBody(
    @Json(name = "feel")
    val feel: String
)
