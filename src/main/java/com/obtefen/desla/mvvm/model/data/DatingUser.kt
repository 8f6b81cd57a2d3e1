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
import df.SerializedName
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
    @SerializedName("user_id") override val userId: String,
    @SerializedName("name") override val name: String,
    @SerializedName("gender") override val gender: Gender,
    @SerializedName("birthday") override val birthday: Long,
    @SerializedName("self_tags") override val selfTags: List<String>?,
    @SerializedName("ideal_tags") override val idealTags: List<String>?,
    @SerializedName("medias") override val medias: List<String>?,
    @SerializedName("intro") override val intro: String?,
    @SerializedName("job") override val job: JobTitle?,
    @SerializedName("action") override val action: DatingActionData,
    @SerializedName("card_frame") override val cardFrame: String?,
    @SerializedName("main_photo") override val mainPhoto: String?,
    @SerializedName("work_photo") override val workPhoto: String?,
    @SerializedName("daily_photo") override val dailyPhoto: String?,
    @SerializedName("hobby_photo") override val hobbyPhoto: String?,
    @SerializedName("logined_at") override val loginedAt: Long,
    @SerializedName("find_relation") override val findRelation: Relation?,
    @SerializedName("pet") override val pet: Pet?,
    @SerializedName("workout") override val workout: Fitness?,
    @SerializedName("smoke") override val smoke: Smoke?,
    @SerializedName("drink") override val drink: Drinking?,
    @SerializedName("holiday") override val holiday: OffDay?,
    @SerializedName("foodie") override val foodie: EatingHabit?,
    @SerializedName("blood_type") override val bloodType: BloodType?,
    @SerializedName("character") override val character: Character?,
    @SerializedName("is_vip") override val isVip: Boolean?,
    @SerializedName("distance") override val distance: Long?,
    @SerializedName("liked_me") val likedMe: Boolean,
    @SerializedName("recommend") val recommend: Boolean,
    @SerializedName("is_blur") val isBlur: Boolean
) : DatingUserInfo
