/*
 * Moshi adapter that maps a nullable JSON string to Relation via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.Relation
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class RelationAdapter {
    @FromJson
    fun fromJson(value: String?) = Relation.Companion.from(value)

    @ToJson
    fun toJson(relation: Relation) = relation.value
}
