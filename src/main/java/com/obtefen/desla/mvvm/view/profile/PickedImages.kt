package com.obtefen.desla.mvvm.view.profile

import android.content.ClipData
import android.content.Intent
import android.net.Uri

/** The images an image-picker result holds: every item of its clip data, or else its one data uri. */
fun Intent.getUploadedImages(): List<Uri> =
    clipData?.let { getSelectedImages(it) } ?: listOfNotNull(data)

/** The uris of a picker result's clip data (none without one). */
fun getSelectedImages(clipData: ClipData?): List<Uri> =
    clipData?.let { clip -> (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri } }.orEmpty()
