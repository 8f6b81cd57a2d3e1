/*
 * Moshi-mapped response pairing an expired_at timestamp in info with a list of dating users.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class DatingMatchingUsersData(
    @Json(name = "info") val info: Info,
    @Json(name = "data") val data: List<DatingUser>
) {
    data class Info(
        @Json(name = "expired_at") val expiredAt: Long
    )
}
