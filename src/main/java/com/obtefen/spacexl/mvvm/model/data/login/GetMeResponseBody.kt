/*
 * Moshi model holding the user details found under the response's data key.
 */
package com.obtefen.spacexl.mvvm.model.data.login

import com.torletia.base.mvvm.model.data.user.UserDetailInfo
import com.squareup.moshi.Json

data class GetMeResponseBody(
    @Json(name = "data")
    val data: UserDetailInfo
)
