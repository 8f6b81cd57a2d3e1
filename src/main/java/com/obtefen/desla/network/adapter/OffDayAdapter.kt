/*
 * Moshi adapter that maps a nullable JSON string to OffDay via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.OffDay
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class OffDayAdapter {
    @FromJson
    fun fromJson(value: String?) = OffDay.Companion.from(value)

    @ToJson
    fun toJson(offDay: OffDay) = offDay.value
}
