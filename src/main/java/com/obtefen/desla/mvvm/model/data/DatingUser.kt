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
import com.squareup.moshi.Json as SerializedName
import job.JobTitle

/**
 * Each field is filled from the JSON key named in its SerializedName, so renaming a Kotlin
 * property leaves parsing intact, but changing a key string breaks it. The non-null fields without
 * defaults (userId, name, gender, birthday, action, loginedAt, likedMe, recommend, isBlur) must be
 * present in every payload, while the nullable ones may be absent. likedMe, recommend and isBlur
 * are extra to DatingUserInfo, so code holding only the interface cannot read them. Equality and
 * copy() compare every listed field, including lists.
 */
data class DatingUser(
    @SerializedName(name = "user_id") override val userId: String,
    @SerializedName(name = "name") override val name: String,
    @SerializedName(name = "gender") override val gender: Gender,
    @SerializedName(name = "birthday") override val birthday: Long,
    @SerializedName(name = "self_tags") override val selfTags: List<String>?,
    @SerializedName(name = "ideal_tags") override val idealTags: List<String>?,
    @SerializedName(name = "medias") override val medias: List<String>?,
    @SerializedName(name = "intro") override val intro: String?,
    @SerializedName(name = "job") override val job: JobTitle?,
    @SerializedName(name = "action") override val action: DatingActionData,
    @SerializedName(name = "card_frame") override val cardFrame: String?,
    @SerializedName(name = "main_photo") override val mainPhoto: String?,
    @SerializedName(name = "work_photo") override val workPhoto: String?,
    @SerializedName(name = "daily_photo") override val dailyPhoto: String?,
    @SerializedName(name = "hobby_photo") override val hobbyPhoto: String?,
    @SerializedName(name = "logined_at") override val loginedAt: Long,
    @SerializedName(name = "find_relation") override val findRelation: Relation?,
    @SerializedName(name = "pet") override val pet: Pet?,
    @SerializedName(name = "workout") override val workout: Fitness?,
    @SerializedName(name = "smoke") override val smoke: Smoke?,
    @SerializedName(name = "drink") override val drink: Drinking?,
    @SerializedName(name = "holiday") override val holiday: OffDay?,
    @SerializedName(name = "foodie") override val foodie: EatingHabit?,
    @SerializedName(name = "blood_type") override val bloodType: BloodType?,
    @SerializedName(name = "character") override val character: Character?,
    @SerializedName(name = "is_vip") override val isVip: Boolean?,
    @SerializedName(name = "distance") override val distance: Long?,
    @SerializedName(name = "liked_me") val likedMe: Boolean,
    @SerializedName(name = "recommend") val recommend: Boolean,
    @SerializedName(name = "is_blur") val isBlur: Boolean
) : DatingUserInfo
