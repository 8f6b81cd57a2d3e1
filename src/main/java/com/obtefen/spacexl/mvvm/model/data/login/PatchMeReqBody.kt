package com.obtefen.spacexl.mvvm.model.data.login

import com.squareup.moshi.Json as SerializedName

/**
 * Request body for a partial profile update. Every field of Updater defaults to null, so a caller
 * sets only the fields it wants changed.
 */
data class PatchMeReqBody(
    @SerializedName(name = "updater") val updater: Updater
){
    /**
     * Whether null fields are left out of the JSON or sent as null depends on the serializer
     * settings, which decides if the server sees them as unchanged or cleared.
     */
    data class Updater(
        @SerializedName(name = "username") val userName: String?=null,
        @SerializedName(name = "bio") val bio: String?=null,
        @SerializedName(name = "link") val link: String?=null,
        @SerializedName(name = "gender") val gender: String?=null,
        @SerializedName(name = "real_id") val realId: String?=null,
        @SerializedName(name = "license_url") val licenseUrl: String?=null,
        @SerializedName(name = "alma_mater") val almaMater: String? =null,
        @SerializedName(name = "facility") val facility: String? =null,
        @SerializedName(name = "department") val department: String?=null,
        @SerializedName(name = "position") val position: String?=null,
        @SerializedName(name = "push_token") val pushToken: String?=null,
        @SerializedName(name = "notif_type") val notifType: String?=null,
        @SerializedName(name = "notif_badge") val notifBadge: Int?=null,
        @SerializedName(name = "picture") val picture: String?=null,

    )
}
