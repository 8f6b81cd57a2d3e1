package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as p_2

/**
 * Request body that wraps every change in a single "updater" object; the wire key for each
 * property comes from the name given in its p_2 annotation, not from the Kotlin property name.
 */
data class DatingPatchMeReqBody(
    @p_2(name = "updater") val updater: Updater
) {
    /**
     * Every field defaults to null, so a caller sets only the fields it means to change. Whether a
     * null field is left out of the body or sent as null depends on the serializer.
     */
    data class Updater(
        @p_2(name = "name") val name: String? = null,
        @p_2(name = "birthday") val birthday: Long? = null,
        @p_2(name = "self_tags") val selfTags: List<String>? = null,
        @p_2(name = "medias") val medias: List<String>? = null,
        @p_2(name = "push_token") val pushToken: String? = null,
        @p_2(name = "work_photo") val workPhoto: String? = null,
        @p_2(name = "daily_photo") val dailyPhoto: String? = null,
        @p_2(name = "hobby_photo") val hobbyPhoto: String? = null,
        @p_2(name = "longitude") val longitude: Double? = null,
        @p_2(name = "latitude") val latitude: Double? = null,
        @p_2(name = "card_frame") val cardFrame: String? = null,
        @p_2(name = "intro") val intro: String? = null,
        @p_2(name = "prefer_gender") val preferGender: String? = null,
        @p_2(name = "find_relation") val findRelation: String? = null,
        @p_2(name = "pet") val pet: String? = null,
        @p_2(name = "workout") val workout: String? = null,
        @p_2(name = "smoke") val smoke: String? = null,
        @p_2(name = "drink") val drink: String? = null,
        @p_2(name = "holiday") val holiday: String? = null,
        @p_2(name = "foodie") val foodie: String? = null,
        @p_2(name = "blood_type") val bloodType: String? = null,
        @p_2(name = "age_max") val ageMax: Int? = null,
        @p_2(name = "age_min") val ageMin: Int? = null,
        @p_2(name = "match_distance") val matchDistance: Long? = null,
        @p_2(name = "dislike_jobs") val dislikeJobs: List<String>? = null
    )
}
