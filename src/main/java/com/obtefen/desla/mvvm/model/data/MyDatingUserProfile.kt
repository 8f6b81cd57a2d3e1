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
import com.squareup.moshi.Json as p_2
import job.JobTitle

data class MyDatingUserProfile(
	@p_2(name = "user_id")
	override val userId: String,
	@p_2(name = "name")
	override val name: String,
	@p_2(name = "gender")
	override val gender: Gender,
	@p_2(name = "birthday")
	override val birthday: Long,	//timestamp
	@p_2(name = "self_tags")
	override val selfTags: List<String>?,
	@p_2(name = "ideal_tags")
	override val idealTags: List<String>?,
	@p_2(name = "medias")
	override var medias: List<String>?,
	@p_2(name = "intro")
	override val intro: String?,
	@p_2(name = "job")
	override val job: JobTitle?,
	@p_2(name = "action")
	override val action: DatingActionData,
	@p_2(name = "card_frame")
	override val cardFrame: String?,
	@p_2(name = "main_photo")
	override val mainPhoto: String?,
	@p_2(name = "work_photo")
	override val workPhoto: String?,
	@p_2(name = "daily_photo")
	override val dailyPhoto: String?,
	@p_2(name = "hobby_photo")
	override val hobbyPhoto: String?,
	@p_2(name = "logined_at")
	override val loginedAt: Long, //timestamp
	@p_2(name = "distance")
	override val distance: Long?,
	@p_2(name = "find_relation")
	override val findRelation: Relation?,
	@p_2(name = "pet")
	override val pet: Pet?,
	@p_2(name = "workout")
	override val workout: Fitness?,
	@p_2(name = "smoke")
	override val smoke: Smoke?,
	@p_2(name = "drink")
	override val drink: Drinking?,
	@p_2(name = "holiday")
	override val holiday: OffDay?,
	@p_2(name = "foodie")
	override val foodie: EatingHabit?,
	@p_2(name = "blood_type")
	override val bloodType: BloodType?,
	@p_2(name = "character")
	override val character: Character?,
	@p_2(name = "is_vip")
	override val isVip: Boolean?,
	@p_2(name = "token")
	var token: String?,
	@p_2(name = "next_free_pro_active_at")
	var nextFreeProActiveAt: Long?,
	@p_2(name = "next_free_pro_extend_day")
	var nextFreeProExtendDay: Int?,
	@p_2(name = "vip_expired_at")
	var vipExpiredAt: Long?,
	@p_2(name = "exposure")
	var exposure: Int?,
	@p_2(name = "age_max")
	val ageMax: Int?,
	@p_2(name = "age_min")
	val ageMin: Int?,
	@p_2(name = "match_distance")
	val matchDistance: Long?,
	@p_2(name = "dislike_jobs")
	val dislikeJobs: List<JobTitle> = listOf()
	// Set on this device once the dating login has gone through; not part of the JSON.
	, @Transient val isLogined: Boolean = false
): DatingUserInfo
