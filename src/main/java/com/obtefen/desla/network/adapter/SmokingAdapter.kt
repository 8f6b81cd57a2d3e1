/*
 * Moshi adapter that maps a nullable JSON string to Smoke via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.Smoke
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class SmokingAdapter {
    @FromJson
    fun fromJson(value: String?) = Smoke.Companion.from(value)

    @ToJson
    fun toJson(smoking: Smoke) = smoking.value
}
