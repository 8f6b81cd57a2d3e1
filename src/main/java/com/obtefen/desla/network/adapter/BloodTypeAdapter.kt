/*
 * Moshi adapter that maps a nullable JSON string to BloodType via from, writing its value back.
 */
package com.obtefen.desla.network.adapter

import app.notify.BloodType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BloodTypeAdapter {
    @FromJson
    fun fromJson(value: String?) = BloodType.Companion.from(value)

    @ToJson
    fun toJson(bloodType: BloodType) = bloodType.value
}
