package com.obtefen.spacexl.mvvm.model.data.user

import com.torletia.base.mvvm.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json as JsonName

/**
 * user and score are non-null, so JSON missing either is expected to fail parsing rather than
 * default.
 */
data class SuperLikeScore(
    @JsonName(name = "user") val user: UserSimpleInfo,
    @JsonName(name = "score") val score: Int
)
