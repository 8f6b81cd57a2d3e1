/*
 * Moshi response body holding two IapProduct lists, read from the "products" and "campaign"
 * arrays.
 */
package com.torletia.base.mvvm.model.data.payment

import com.squareup.moshi.Json

data class GetIapProductsResBody(
    @Json(name = "products")
    val products: List<IapProduct>,
    @Json(name = "campaign")
    val campaign: List<IapProduct>
)
