package com.obtefen.desla.mvvm.model.data

import app.model.Gender
import com.squareup.moshi.Json

/**
 * Request body for dating signup; each field is written under the JSON key in its Json annotation.
 * Photo fields and companyId may be null, while selfTags and medias are lists that can be empty.
 * signedMessage defaults to an empty string and is a var, so it can be set after the rest of the
 * body is built.
 */
data class DatingSignupReqBody constructor(
    /**
     * 用户昵称
     */
    @Json(name = "name")
    val name: String,

    /**
     * 用户性别
     */
    @Json(name = "gender")
    val gender: Gender,

    /**
     * 当前用户appId
     */
    @Json(name = "app_id")
    val appId: String,

    /**
     * 当前用户appUserId
     */
    @Json(name = "app_user_id")
    val appUserId: String,

    /**
     * 用户职业
     */
    @Json(name = "job")
    val job: String,

    /**
     * 用户生日（时间戳）
     */
    @Json(name = "birthday")
    val birthday: Long,

    /**
     * 个人标签
     */
    @Json(name = "self_tags")
    val selfTags: List<String>,

    /**
     * 头像列表
     */
    @Json(name = "medias")
    val medias: List<String>,

    /**
     * 工作照
     */
    @Json(name = "work_photo")
    val workPhoto: String?,

    /**
     * 私生活照
     */
    @Json(name = "daily_photo")
    val dailyPhoto: String?,

    /**
     * 兴趣爱好照
     */
    @Json(name = "hobby_photo")
    val hobbyPhoto: String?,

    /**
     * 数字签名
     */
    @Json(name = "signed_message")
    var signedMessage: String = "",

    @Json(name = "company_id")
    var companyId: String?
)
