package com.obtefen.desla.mvvm.model.data

import app.model.Gender
import app.notify.BloodType
import app.notify.Drinking
import app.notify.EatingHabit
import app.notify.Fitness
import app.notify.OffDay
import app.notify.Pet
import app.notify.Relation
import app.notify.Smoke
import com.torletia.base.mvvm.model.data.rate.Character
import dating2.DatingUserInfo
import com.squareup.moshi.Json
import job.JobTitle

/**
 * Each field is filled from the JSON key named in its Json annotation, so renaming a Kotlin
 * property leaves parsing intact, but changing a key string breaks it. The non-null fields without
 * defaults (userId, name, gender, birthday, action, loginedAt, likedMe, recommend, isBlur) must be
 * present in every payload, while the nullable ones may be absent. likedMe, recommend and isBlur
 * are extra to DatingUserInfo, so code holding only the interface cannot read them. Equality and
 * copy() compare every listed field, including lists.
 */
data class DatingUser(
    @Json(name = "user_id") override val userId: String,
    @Json(name = "name") override val name: String,
    @Json(name = "gender") override val gender: Gender,
    @Json(name = "birthday") override val birthday: Long,
    @Json(name = "self_tags") override val selfTags: List<String>?,
    @Json(name = "ideal_tags") override val idealTags: List<String>?,
    @Json(name = "medias") override val medias: List<String>?,
    @Json(name = "intro") override val intro: String?,
    @Json(name = "job") override val job: JobTitle?,
    @Json(name = "action") override val action: DatingActionData,
    @Json(name = "card_frame") override val cardFrame: String?,
    @Json(name = "main_photo") override val mainPhoto: String?,
    @Json(name = "work_photo") override val workPhoto: String?,
    @Json(name = "daily_photo") override val dailyPhoto: String?,
    @Json(name = "hobby_photo") override val hobbyPhoto: String?,
    @Json(name = "logined_at") override val loginedAt: Long,
    @Json(name = "find_relation") override val findRelation: Relation?,
    @Json(name = "pet") override val pet: Pet?,
    @Json(name = "workout") override val workout: Fitness?,
    @Json(name = "smoke") override val smoke: Smoke?,
    @Json(name = "drink") override val drink: Drinking?,
    @Json(name = "holiday") override val holiday: OffDay?,
    @Json(name = "foodie") override val foodie: EatingHabit?,
    @Json(name = "blood_type") override val bloodType: BloodType?,
    @Json(name = "character") override val character: Character?,
    @Json(name = "is_vip") override val isVip: Boolean?,
    @Json(name = "distance") override val distance: Long?,
    @Json(name = "liked_me") val likedMe: Boolean,
    @Json(name = "recommend") val recommend: Boolean,
    @Json(name = "is_blur") val isBlur: Boolean
) : DatingUserInfo
