/*
 * Moshi adapter that turns a nullable JSON string into an AcademicDegree via from, and writes back
 * its value.
 */
package com.obtefen.desla.network.adapter

import app.notify.AcademicDegree
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class AcademicDegreeAdapter {
    @FromJson
    fun fromJson(value: String?) = AcademicDegree.Companion.from(value)

    @ToJson
    fun toJson(academicDegree: AcademicDegree) = academicDegree.value
}
