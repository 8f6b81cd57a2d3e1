package com.torletia.core.auth.facebook

import com.squareup.moshi.Json as p_2

/**
 * The email is nullable because the profile may come without one. The id, name and picture are
 * required.
 */
data class FacebookProfile (
    @p_2(name = "email")
    val email: String?,

    @p_2(name = "id")
    val id: String,

    @p_2(name = "name")
    val name: String,
    
    @p_2(name = "picture")
    val picture: Picture

) {
    /**
     * The picture url is nested two levels deep, under picture and then data.
     */
    data class Picture(
        @p_2(name = "data")
        val data: Data
    ) {
        data class Data(
            @p_2(name = "url")
            val url: String
        )
    }
}
