package com.torletia.base.mvvm.model.data.user

import com.squareup.moshi.Json
import app.model.Gender
import app.model.ReviewStatus

/**
 * @property almaMater 出身学校
 */
data class UserInfo(
    @Json(name = "user_id") override val userId: String,
    @Json(name = "username") override val userName: String,
    @Json(name = "gender") override val gender: Gender?,
    @Json(name = "bio") override val bio: String?,
    @Json(name = "link") override val link: String?,
    @Json(name = "picture") override val picture: String?,
    @Json(name = "login_at") override val loginAt: Int,
    @Json(name = "is_official") override val isOfficial: Boolean,
    @Json(name = "level") override val level: Int,
    @Json(name = "department") override val department: String?,
    @Json(name = "post_count") override val postCount: Int,
    @Json(name = "favorites_count") override val favoritesCount: Int,
    @Json(name = "followers_count") override val followersCount: Int,
    @Json(name = "comment_count") override val commentCount: Int,
    @Json(name = "likes") override val likes: Int,
    @Json(name = "superlikes") override val superLikes: Int,
    @Json(name = "is_followed") override val isFollowed: Boolean,
    @Json(name = "review_status") override val reviewStatus: ReviewStatus,
    @Json(name = "notif_badge") override val notifBadge: Int,
    @Json(name = "msg_badge") override val msgBadge: Int,
    @Json(name = "healing_score") override val healingScore: Int,
    @Json(name = "created_at") override val createdAt: Int,

    @Json(name = "facility") override val facility: String?,
    @Json(name = "alma_mater") override val almaMater: String?,
    @Json(name = "position") override val position: String?,
    @Json(name = "license_url") val licenseUrl: String?,
) : IUserInfo
