/*
 * A Moshi-mapped chat message that can also be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the private Parcel constructor reads
 * them back in that same order, so the two must change together. Nullable nested objects and the
 * optional auto-message type are preceded by an int flag: 0 means absent and 1 means present. The
 * date properties convert createdAt to local time in the device's default zone.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import com.torletia.base.mvvm.model.data.chat.ChatQuestion
import com.squareup.moshi.Json
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import model.Timestamped
import app.model.DateFormat2

data class DatingMessageInfo(
    @Json(name = "message_id") val messageId: String,
    @Json(name = "sender") val sender: DatingUserProfile?,
    @Json(name = "message") val message: String?,
    @Json(name = "type") val type: Int,
    @Json(name = "auto_message_type") val autoMessageType: Int?,
    @Json(name = "medias") val medias: List<String>?,
    @Json(name = "question") val question: ChatQuestion?,
    @Json(name = "reply_message") val replyMessage: DatingMessageInfo?,
    @Json(name = "created_at") override val createdAt: Long,
    @Json(name = "is_mine") val isMine: Boolean,
    @Json(name = "unsent") val unsent: Boolean,
    @Json(name = "reply_deleted") val replyDeleted: Boolean,
    @Json(name = "reply_unsent") val replyUnsent: Boolean
): Parcelable, Timestamped {
    /**
     * Each read consumes exactly what writeToParcel wrote, so if the flag before sender is 0, no
     * profile is read and the next read is the message string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else DatingUserProfile.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readParcelable<ChatQuestion>(DatingMessageInfo::class.java.classLoader),
        if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    // createdAt is given in seconds
    val dateTime2: LocalDateTime
        get() {
            // Seconds are scaled to milliseconds, so a createdAt of 1,000 becomes 1,000,000 ms
            // before the zone conversion.
            return Instant
                .ofEpochMilli(createdAt * 1000)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        }

    /**
     * The output depends on the pattern held by DateFormat2 and on the device's time zone.
     */
    val displayDate: String
        get() = DateTimeFormatter.ofPattern(DateFormat2.MonthToDay.value).format(dateTime2)

    val displayTime: String
        get() = DateTimeFormatter.ofPattern(DateFormat2.HourToMinute.value).format(dateTime2)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(messageId)
            if (sender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sender.writeToParcel(out, flags)
            }
            writeString(message)
            writeInt(type)
            if (autoMessageType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(autoMessageType)
            }
            // writeStringList accepts a null list, and createStringArrayList restores it as null.
            writeStringList(medias)
            writeParcelable(question, flags)
            if (replyMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                replyMessage.writeToParcel(out, flags)
            }
            writeLong(createdAt)
            // Booleans are written as ints, 1 for true and 0 for false, and the constructor treats
            // any non-zero value as true.
            writeInt(if (isMine) 1 else 0)
            writeInt(if (unsent) 1 else 0)
            writeInt(if (replyDeleted) 1 else 0)
            writeInt(if (replyUnsent) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatingMessageInfo> = object: Parcelable.Creator<DatingMessageInfo> {
            override fun createFromParcel(parcel: Parcel): DatingMessageInfo {
                return DatingMessageInfo(parcel)
            }

            override fun newArray(size: Int): Array<DatingMessageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
