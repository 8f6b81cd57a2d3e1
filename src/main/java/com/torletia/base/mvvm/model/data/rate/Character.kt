/*
 * Holds one company's id, full and short names, avatar image, tags and email suffixes, with Moshi
 * JSON keys given by the @Json annotations. It is passed between Android components through
 * hand-written Parcelable code. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: the four strings first, then the two string lists.
 */
package com.torletia.base.mvvm.model.data.rate

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 公司評論 - 公司資訊
 */
data class Character(
    // 公司 id
    @Json(name = "company_id") val companyId: String,
    // 公司名稱
    @Json(name = "name") val name: String,
    // 公司名稱短版
    @Json(name = "name_simple") val nameSimple: String,
    // 公司頭像
    @Json(name = "img") val img: String,
    // 公司標籤
    @Json(name = "tags") val tags: List<String>,
    // email suffix
    @Json(name = "email_suffix") val emailSuffix: List<String>,

    ) : Parcelable {
    // 第一個標籤的顯示名稱，未知標籤原樣回傳
    val characterType: String? get() = tags.firstOrNull()?.let {
        // Only the first tag is mapped, so tags ["hardware", "law"] give "硬體", and an empty tag
        // list gives null.
        when (it) {
            "software" -> "軟體"
            "hardware" -> "硬體"
            "fly" -> "航空"
            "law" -> "法律"
            else -> it
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Character> = object : Parcelable.Creator<Character> {
            override fun createFromParcel(parcel: Parcel): Character {
                // Reads the fields in the order writeToParcel writes them; each !! throws if that
                // slot was read back as null.
                return Character(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<Character?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(companyId)
        out.writeString(name)
        out.writeString(nameSimple)
        out.writeString(img)
        out.writeStringList(tags)
        out.writeStringList(emailSuffix)
    }
}
