/*
 * Declares the read-only profile properties of a user, each tagged with its snake_case JSON key,
 * for example user_id for userId. Counters and badge values are non-null Ints, while free-text
 * fields such as bio, link and picture may be null.
 */
package com.torletia.base.mvvm.model.data.user

import app.model.Gender
import app.model.ReviewStatus
import com.squareup.moshi.Json

interface IUserInfo {
    @Json(name = "alma_mater")
    val almaMater: String?
    @Json(name = "bio")
    val bio: String?
    @Json(name = "comment_count")
    val commentCount: Int
    @Json(name = "created_at")
    val createdAt: Int
    @Json(name = "department")
    val department: String?
    @Json(name = "facility")
    val facility: String?
    @Json(name = "favorites_count")
    val favoritesCount: Int
    @Json(name = "followers_count")
    val followersCount: Int
    @Json(name = "gender")
    val gender: Gender?
    @Json(name = "healing_score")
    val healingScore: Int
    @Json(name = "level")
    val level: Int
    @Json(name = "likes")
    val likes: Int
    @Json(name = "link")
    val link: String?
    @Json(name = "login_at")
    val loginAt: Int
    @Json(name = "msg_badge")
    val msgBadge: Int
    @Json(name = "notif_badge")
    val notifBadge: Int
    @Json(name = "picture")
    val picture: String?
    @Json(name = "position")
    val position: String?
    @Json(name = "post_count")
    val postCount: Int
    /**
     * Unlike gender, review status is non-null, so every implementer must provide a value.
     */
    @Json(name = "review_status")
    val reviewStatus: ReviewStatus
    @Json(name = "superlikes")
    val superLikes: Int
    @Json(name = "user_id")
    val userId: String
    @Json(name = "username")
    val userName: String
    /**
     * Both flags are non-null Booleans that implementers must supply.
     */
    @Json(name = "is_followed")
    val isFollowed: Boolean
    @Json(name = "is_official")
    val isOfficial: Boolean
}
