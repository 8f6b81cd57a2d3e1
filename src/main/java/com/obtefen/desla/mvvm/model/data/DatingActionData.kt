/*
 * Holds up to four swipe actions, one per direction, read from JSON through the Moshi names and
 * passed between Android components as a Parcelable. Each Action writes its five fields in a fixed
 * order that its CREATOR reads back in the same order. DatingActionData writes each direction as a
 * presence flag, 1 or 0, followed by the Action when present. Reading and writing must both keep
 * left, right, top, bottom in that order.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DatingActionData(
    @Json(name = "left") val left: Action?,
    @Json(name = "right") val right: Action?,
    @Json(name = "top") val top: Action?,
    @Json(name = "bottom") val bottom: Action?,
): Parcelable {
    data class Action(
        @Json(name = "feeling_key") val feelingKey: String,
        @Json(name = "direction") val direction: String,
        @Json(name = "feeling_msg_tw") val feelingMsgTw: String,
        @Json(name = "feel_type") val feelType: Int,
        @Json(name = "color") val color: String,
    ) : Parcelable {
        /**
         * Field order here must match createFromParcel below; swapping two writeString calls would
         * swap those values on read with no error.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with (out) {
                writeString(feelingKey)
                writeString(direction)
                writeString(feelingMsgTw)
                writeInt(feelType)
                writeString(color)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            /**
             * readString()!! throws NullPointerException if a string slot holds null; the non-null
             * String fields keep every slot filled when written here.
             */
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For example, left present and the other three null writes 1, the five Action fields, then 0,
     * 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Inside let, left is smart-cast to non-null because it is a val, so left.writeToParcel
        // acts the same as it.writeToParcel.
        left?.let {
            out.writeInt(1)
            left.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        right?.let {
            out.writeInt(1)
            right.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        top?.let {
            out.writeInt(1)
            top.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        bottom?.let {
            out.writeInt(1)
            bottom.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatingActionData> {
        override fun createFromParcel(parcel: Parcel): DatingActionData {
            // Arguments are evaluated left to right, so each flag is read just before its Action,
            // matching the write order.
            return DatingActionData(
                if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Action.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<DatingActionData?> {
            return arrayOfNulls(size)
        }
    }
}
