/*
 * Moshi adapter that maps a nullable JSON string to EatingHabit via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.EatingHabit
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class EatingHabitAdapter {
    @FromJson
    fun fromJson(value: String?) = EatingHabit.Companion.from(value)

    @ToJson
    fun toJson(eatingHabit: EatingHabit) = eatingHabit.value
}
