/*
 * Moshi model of a Facebook profile response, with the picture URL nested under picture.data.url;
 * email is the only nullable field, so a missing email still parses.
 */
package com.torletia.core.auth.facebook

import com.squareup.moshi.Json

data class FacebookProfile (
    @Json(name = "email")
    val email: String?,

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,
    
    @Json(name = "picture")
    val picture: Picture

) {
    data class Picture(
        @Json(name = "data")
        val data: Data
    ) {
        data class Data(
            @Json(name = "url")
            val url: String
        )
    }
}
