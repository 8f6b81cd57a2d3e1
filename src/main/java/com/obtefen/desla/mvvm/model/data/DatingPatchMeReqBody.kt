/*
 * Models a Moshi-serialized JSON request body that sends a set of field changes nested under one
 * outer key. The outer class only wraps an Updater, and the caller fills in just the Updater
 * fields it wants to send. With Moshi's default settings, properties left null are dropped from
 * the JSON, so the body carries only the fields that were set.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

/**
 * Request body that wraps every change in a single "updater" object; the wire key for each
 * property comes from the name given in its Json annotation, not from the Kotlin property name.
 */
data class DatingPatchMeReqBody(
    @Json(name = "updater") val updater: Updater
) {
    /**
     * Every property is nullable and defaults to null, so callers use named arguments for just the
     * fields they change, for example Updater(ageMin = 18, ageMax = 30). Nothing here checks that
     * ageMin is at most ageMax.
     */
    data class Updater(
        @Json(name = "name") val name: String? = null,
        @Json(name = "birthday") val birthday: Long? = null,
        @Json(name = "self_tags") val selfTags: List<String>? = null,
        @Json(name = "medias") val medias: List<String>? = null,
        @Json(name = "push_token") val pushToken: String? = null,
        @Json(name = "work_photo") val workPhoto: String? = null,
        @Json(name = "daily_photo") val dailyPhoto: String? = null,
        @Json(name = "hobby_photo") val hobbyPhoto: String? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "card_frame") val cardFrame: String? = null,
        @Json(name = "intro") val intro: String? = null,
        @Json(name = "prefer_gender") val preferGender: String? = null,
        @Json(name = "find_relation") val findRelation: String? = null,
        @Json(name = "pet") val pet: String? = null,
        @Json(name = "workout") val workout: String? = null,
        @Json(name = "smoke") val smoke: String? = null,
        @Json(name = "drink") val drink: String? = null,
        @Json(name = "holiday") val holiday: String? = null,
        @Json(name = "foodie") val foodie: String? = null,
        @Json(name = "blood_type") val bloodType: String? = null,
        @Json(name = "age_max") val ageMax: Int? = null,
        @Json(name = "age_min") val ageMin: Int? = null,
        @Json(name = "match_distance") val matchDistance: Long? = null,
        @Json(name = "dislike_jobs") val dislikeJobs: List<String>? = null
    )
}
