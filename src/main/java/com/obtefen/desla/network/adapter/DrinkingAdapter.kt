/*
 * Moshi adapter that maps a nullable JSON string to Drinking via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.Drinking
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class DrinkingAdapter {
    @FromJson
    fun fromJson(value: String?) = Drinking.Companion.from(value)

    @ToJson
    fun toJson(drinking: Drinking) = drinking.value
}
