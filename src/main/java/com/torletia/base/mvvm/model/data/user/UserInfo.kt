package com.torletia.base.mvvm.model.data.user

import com.squareup.moshi.Json as p_2
import app.model.Gender
import app.model.ReviewStatus

/**
 * @property almaMater 出身学校
 */
data class UserInfo(
    @p_2(name = "user_id") override val userId: String,
    @p_2(name = "username") override val userName: String,
    @p_2(name = "gender") override val gender: Gender?,
    @p_2(name = "bio") override val bio: String?,
    @p_2(name = "link") override val link: String?,
    @p_2(name = "picture") override val picture: String?,
    @p_2(name = "login_at") override val loginAt: Int,
    @p_2(name = "is_official") override val isOfficial: Boolean,
    @p_2(name = "level") override val level: Int,
    @p_2(name = "department") override val department: String?,
    @p_2(name = "post_count") override val postCount: Int,
    @p_2(name = "favorites_count") override val favoritesCount: Int,
    @p_2(name = "followers_count") override val followersCount: Int,
    @p_2(name = "comment_count") override val commentCount: Int,
    @p_2(name = "likes") override val likes: Int,
    @p_2(name = "superlikes") override val superLikes: Int,
    @p_2(name = "is_followed") override val isFollowed: Boolean,
    @p_2(name = "review_status") override val reviewStatus: ReviewStatus,
    @p_2(name = "notif_badge") override val notifBadge: Int,
    @p_2(name = "msg_badge") override val msgBadge: Int,
    @p_2(name = "healing_score") override val healingScore: Int,
    @p_2(name = "created_at") override val createdAt: Int,

    @p_2(name = "facility") override val facility: String?,
    @p_2(name = "alma_mater") override val almaMater: String?,
    @p_2(name = "position") override val position: String?,
    @p_2(name = "license_url") val licenseUrl: String?,
) : IUserInfo
