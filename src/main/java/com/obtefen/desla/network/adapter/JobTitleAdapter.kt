/*
 * Moshi adapter that maps a nullable JSON string to JobTitle via from, writing back its value.
 */
package com.obtefen.desla.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import job.JobTitle

internal class JobTitleAdapter {
    @FromJson
    fun fromJson(value: String?) = job.JobTitle.from(value)

    @ToJson
    fun toJson(jobTitle: JobTitle) = jobTitle.value
}
