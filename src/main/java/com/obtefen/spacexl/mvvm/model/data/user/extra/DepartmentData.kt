/*
 * Moshi model wrapping a flat, ungrouped data list of CareerExtraInfo entries.
 */
package com.obtefen.spacexl.mvvm.model.data.user.extra

import com.squareup.moshi.Json

data class DepartmentData(@Json(name = "data") val data: List<CareerExtraInfo>)
