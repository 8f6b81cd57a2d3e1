/*
 * Holds one chat message that Moshi maps from snake_case JSON keys, and exposes createdAt through
 * the Timestamped interface. It turns those epoch seconds into a local date-time, then into
 * display strings for date and time.
 */
package com.torletia.base.mvvm.model.data.chat

import com.torletia.base.mvvm.model.data.user.UserSimpleInfo
import com.squareup.moshi.Json
import model.Timestamped
import app.model.DateFormat2 as DateTimeFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class MessageInfo(
    @Json(name = "message_id")
    val messageId: String,
    @Json(name = "chat_id")
    val chatId: String,
    @Json(name = "sender_id")
    val senderId: String,
    @Json(name = "sender")
    val sender: UserSimpleInfo?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "type")
    val type: Int,
    @Json(name = "medias")
    val medias: List<String>?,
    @Json(name = "created_at")
    override val createdAt: Long,
) : Timestamped {
    // createdAt is in seconds
    val dateTime: LocalDateTime
        get() = Instant.ofEpochMilli(createdAt * 1000)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

    /**
     * Recomputed on every read, with a new formatter built from the MonthToDay pattern; the
     * device's default zone decides which calendar day is shown.
     */
    val displayDate: String
        get() = DateTimeFormatter.ofPattern(DateTimeFormat.MonthToDay.value).format(dateTime)
    /**
     * Follows the same path as displayDate, using HourToMinute; for example, createdAt 60 becomes
     * 60000 ms before zoning.
     */
    val displayTime: String
        get() = DateTimeFormatter.ofPattern(DateTimeFormat.HourToMinute.value).format(dateTime)
}
