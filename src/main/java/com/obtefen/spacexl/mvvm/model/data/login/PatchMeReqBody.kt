/*
 * Moshi-mapped JSON request body whose single "updater" object carries optional profile,
 * education, workplace, push-notification and picture fields, each Kotlin property bound to its
 * snake_case key by @Json.
 */
package com.obtefen.spacexl.mvvm.model.data.login

import com.squareup.moshi.Json

data class PatchMeReqBody(
    @Json(name = "updater") val updater: Updater
){
    /**
     * Every property defaults to null, so an Updater can be built naming only the fields being
     * set; notifBadge is the only numeric field.
     */
    data class Updater(
        @Json(name = "username") val userName: String?=null,
        @Json(name = "bio") val bio: String?=null,
        @Json(name = "link") val link: String?=null,
        @Json(name = "gender") val gender: String?=null,
        @Json(name = "real_id") val realId: String?=null,
        @Json(name = "license_url") val licenseUrl: String?=null,
        @Json(name = "alma_mater") val almaMater: String? =null,
        @Json(name = "facility") val facility: String? =null,
        @Json(name = "department") val department: String?=null,
        @Json(name = "position") val position: String?=null,
        @Json(name = "push_token") val pushToken: String?=null,
        @Json(name = "notif_type") val notifType: String?=null,
        @Json(name = "notif_badge") val notifBadge: Int?=null,
        @Json(name = "picture") val picture: String?=null,

    )
}
