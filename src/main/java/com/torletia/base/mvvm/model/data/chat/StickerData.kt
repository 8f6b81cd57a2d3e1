/*
 * Sticker entry that Moshi reads from JSON keys such as folder_url and line_url; every field is
 * non-null, including the integer number.
 */
package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json

data class StickerData(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "folder")
    val folder: String,
    @Json(name = "folder_url")
    val folderUrl: String,
    @Json(name = "number")
    val number: Int,
    @Json(name = "line_url")
    val lineUrl: String,
)
