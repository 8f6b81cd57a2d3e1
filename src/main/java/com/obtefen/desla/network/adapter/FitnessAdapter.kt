/*
 * Moshi adapter that maps a nullable JSON string to Fitness via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.Fitness
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class FitnessAdapter {
    @FromJson
    fun fromJson(value: String?) = Fitness.Companion.from(value)

    @ToJson
    fun toJson(fitness: Fitness) = fitness.value
}
