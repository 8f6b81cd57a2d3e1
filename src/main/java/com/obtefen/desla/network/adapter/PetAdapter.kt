/*
 * Moshi adapter that maps a nullable JSON string to Pet via from, writing its value back.
 */
package com.obtefen.desla.network.adapter

import app.notify.Pet
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class PetAdapter {
    @FromJson
    fun fromJson(value: String?) = Pet.Companion.from(value)

    @ToJson
    fun toJson(pet: Pet) = pet.value
}
