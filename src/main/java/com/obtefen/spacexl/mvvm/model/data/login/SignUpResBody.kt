/*
 * Moshi-mapped response holding required user details under "data", plus nullable
 * "in_review_android" string and "company" Character fields.
 */
package com.obtefen.spacexl.mvvm.model.data.login

import com.torletia.base.mvvm.model.data.rate.Character
import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.squareup.moshi.Json

data class SignUpResBody(
    @Json(name = "data") val data: UserDetailInfo,
    @Json(name = "in_review_android") val inReviewAndroid: String?,
    @Json(name = "company") val company: Character?
)
