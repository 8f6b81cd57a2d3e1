/*
 * Request body that carries a single flag, serialized by Moshi under the key block.
 */
package com.torletia.base.mvvm.model.data.user

import com.squareup.moshi.Json

data class BlockUserReqBody(
    @Json(name = "block") val block: Boolean
)
