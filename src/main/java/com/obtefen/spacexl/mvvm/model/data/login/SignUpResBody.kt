package com.obtefen.spacexl.mvvm.model.data.login

import com.torletia.base.mvvm.model.data.rate.Character
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.squareup.moshi.Json as SerializedName

/**
 * Only data is non-null. The review flag arrives as a string, and company may be absent.
 */
data class SignUpResBody(
    @SerializedName(name = "data") val data: UserDetailInfo,
    @SerializedName(name = "in_review_android") val inReviewAndroid: String?,
    @SerializedName(name = "company") val company: Character?
)
