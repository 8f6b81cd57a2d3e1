/*
 * Describes one chat: its id, an optional message, a user profile, its times and a badge number,
 * parsed from JSON and passed as a Parcelable. The JSON key updated_at fills createdAt, the
 * Timestamped property. The nullable message and readAt are written as a 1/0 flag followed by the
 * value. createFromParcel reads the fields back in exactly the order writeToParcel writes them.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import model.Timestamped

data class DatingChatInfo(
    @Json(name = "chat_id") val chatId: String,
    @Json(name = "message") val message: DatingMessageInfo?,
    @Json(name = "user") val user: DatingUserProfile,
    @Json(name = "updated_at") override val createdAt: Long,
    @Json(name = "matched_at") val matchedAt: Long,
    @Json(name = "read_at") val readAt: Long?,
    @Json(name = "badge") val badge: Int,
) : Parcelable, Timestamped {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeString(chatId)
            message?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // Written with no flag because user is non-null; its own field order must match
            // DatingUserProfile.CREATOR.
            user.writeToParcel(this, flags)
            writeLong(createdAt)
            writeLong(matchedAt)
            readAt?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeInt(badge)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatingChatInfo> {
        override fun createFromParcel(parcel: Parcel): DatingChatInfo {
            return DatingChatInfo(
                parcel.readString()!!,
                with (parcel) {
                    if (readInt() == 0) null else DatingMessageInfo.CREATOR.createFromParcel(parcel)
                },
                DatingUserProfile.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                with (parcel) {
                    if (readInt() == 0) null else readLong()
                },
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<DatingChatInfo?> {
            return arrayOfNulls(size)
        }
    }
}
