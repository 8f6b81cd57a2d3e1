package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json as JsonName

/**
 * A flat list of CareerExtraInfo under data, with no grouping by name.
 */
data class DepartmentData(@JsonName(name = "data") val data: List<CareerExtraInfo>)
