/*
 * Pairs a user's simple info with an integer score, read by Moshi.
 */
package com.obtefen.spacexl.mvvm.model.data.user

import com.torletia.base.mvvm.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json

data class SuperLikeScore(
    @Json(name = "user") val user: UserSimpleInfo,
    @Json(name = "score") val score: Int
)
