/*
 * Holds the optional strings of a notification's data block, filled from JSON keys by Moshi, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes the seven fields
 * in constructor order and CREATOR reads them back in that same order, so both lists must change
 * together.
 */
package com.obtefen.spacexl.mvvm.model.data.notification

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DataPayload(
    @Json(name = "event") val event: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null,
    @Json(name = "post_id") val postId: String? = null,
    @Json(name = "chat_id") val chatId: String? = null,
    @Json(name = "user_id") val userId: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "desla_chat_id") val deslaChatId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataPayload> = object : Parcelable.Creator<DataPayload> {
            // The reads are positional: the first readString becomes event and the last becomes
            // deslaChatId, matching the writes below; a null written as a string reads back as
            // null.
            override fun createFromParcel(parcel: Parcel) = DataPayload(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<DataPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(event)
        out.writeString(imageUrl)
        out.writeString(postId)
        out.writeString(chatId)
        out.writeString(userId)
        out.writeString(name)
        out.writeString(deslaChatId)
    }
}
