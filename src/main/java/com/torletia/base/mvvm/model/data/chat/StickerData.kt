package com.torletia.base.mvvm.model.data.chat

import com.squareup.moshi.Json as p_2

/**
 * Sticker entry; number is kept alongside folder and folderUrl as received, with no check against
 * the folder contents.
 */
data class StickerData(
    @p_2(name = "id")
    val id: String,
    @p_2(name = "name")
    val name: String,
    @p_2(name = "folder")
    val folder: String,
    @p_2(name = "folder_url")
    val folderUrl: String,
    @p_2(name = "number")
    val number: Int,
    @p_2(name = "line_url")
    val lineUrl: String,
)
