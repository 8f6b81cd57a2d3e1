package com.torletia.base.mvvm.model.data.payment

import com.squareup.moshi.Json as p_2

/**
 * Both lists hold IapProduct, so campaign entries carry the same fields as regular products.
 */
data class GetIapProductsResBody(
    @p_2(name = "products")
    val products: List<IapProduct>,
    @p_2(name = "campaign")
    val campaign: List<IapProduct>
)
