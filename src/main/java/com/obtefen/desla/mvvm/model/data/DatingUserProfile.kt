/*
 * Holds one user's dating profile, which Moshi maps from JSON by the names in the @Json
 * annotations, and which can be passed through an Android Parcel. writeToParcel flattens the
 * fields in one fixed order, and CREATOR.createFromParcel reads them back in exactly that order,
 * because a Parcel stores no field names. Enums are written by their name and rebuilt with
 * valueOf. Nullable enums, the distance and the VIP flag are each preceded by an int flag, 1 for
 * present and 0 for null. The action value is written and read through DatingActionData's own
 * parcel methods, and the character value through writeParcelable and readParcelable.
 */
package com.obtefen.desla.mvvm.model.data

import android.os.Parcel
import android.os.Parcelable
import app.model.Gender
import app.notify.BloodType
import app.notify.Drinking
import app.notify.EatingHabit
import app.notify.Fitness
import app.notify.OffDay
import app.notify.Pet
import app.notify.Relation
import app.notify.Smoke
import com.torletia.base.mvvm.model.data.rate.Character
import dating2.DatingUserInfo
import com.squareup.moshi.Json
import job.JobTitle

/**
 * 用户相亲信息
 */
data class DatingUserProfile(

    @Json(name = "user_id")
    override val userId: String,

    @Json(name = "name")
    override val name: String,

    @Json(name = "gender")
    override val gender: Gender,

    @Json(name = "birthday")
    override val birthday: Long,

    @Json(name = "self_tags")
    override val selfTags: List<String>?,

    @Json(name = "ideal_tags")
    override val idealTags: List<String>?,

    @Json(name = "medias")
    override val medias: List<String>?,

    @Json(name = "intro")
    override val intro: String?,

    @Json(name = "job")
    override val job: JobTitle?,

    @Json(name = "action")
    override val action: DatingActionData,

    @Json(name = "card_frame")
    override val cardFrame: String?,

    @Json(name = "main_photo")
    override val mainPhoto: String?,

    @Json(name = "work_photo")
    override val workPhoto: String?,

    @Json(name = "daily_photo")
    override val dailyPhoto: String?,

    @Json(name = "hobby_photo")
    override val hobbyPhoto: String?,

    @Json(name = "logined_at")
    override val loginedAt:Long,

    @Json(name = "distance")
    override val distance:Long?,

    @Json(name = "find_relation")
    override val findRelation:Relation?,

    @Json(name = "pet")
    override val pet:Pet?,

    @Json(name = "workout")
    override val workout:Fitness?,

    @Json(name = "smoke")
    override val smoke:Smoke?,

    @Json(name = "drink")
    override val drink:Drinking?,

    @Json(name = "holiday")
    override val holiday:OffDay?,

    @Json(name = "foodie")
    override val foodie:EatingHabit?,

    @Json(name = "blood_type")
    override val bloodType:BloodType?,

    @Json(name = "character")
    override val character:Character?,

    @Json(name = "is_vip")
    override val isVip:Boolean?
): Parcelable, DatingUserInfo {

    // The Parcelable framework looks up CREATOR to rebuild instances. Its reads must mirror
    // writeToParcel call for call: one read added, dropped or moved makes every later field pick
    // up the wrong bytes.
    companion object CREATOR : Parcelable.Creator<DatingUserProfile> {
        override fun createFromParcel(parcel: Parcel): DatingUserProfile {
            // Arguments are positional and follow the constructor order. The !! on userId, name
            // and gender holds because those properties are non-null, so writeToParcel never
            // writes null for them. valueOf needs the stored name to match a constant.
            return DatingUserProfile(
                parcel.readString()!!,                // userId
                parcel.readString()!!,                // name
                Gender.valueOf(parcel.readString()!!),    // gender
                parcel.readLong(),                  // birthday
                parcel.createStringArrayList(),     // selfTags
                parcel.createStringArrayList(),     // idealTags
                parcel.createStringArrayList(),     // medias
                parcel.readString(),                // intro
                if (parcel.readInt() == 0) {
                    // A flag of 0 means job was null when written, and no string follows it, so
                    // nothing more is read for this field.
                    null
                } else {
                    // A flag of 1 means the enum name string comes next.
                    JobTitle.valueOf(parcel.readString()!!) // job
                },
                DatingActionData.CREATOR.createFromParcel(parcel),  // action
                parcel.readString(),                // cardFrame
                parcel.readString(),                // mainPhoto
                parcel.readString(),                // workPhoto
                parcel.readString(),                // dailyPhoto
                parcel.readString(),                // hobbyPhoto
                parcel.readLong(),                  // loginedAt

                if (parcel.readInt() == 0) {      // distance
                    null
                } else {
                    // The flag keeps null apart from a real value. A distance of 1500 arrives as
                    // int 1 followed by long 1500, while null arrives as a single int 0 with no
                    // long after it.
                    parcel.readLong()
                },

                if (parcel.readInt() == 0) {      //findRelation
                    null
                } else {
                    // The same flag-then-name pattern repeats for every optional enum through
                    // blood type, each in its write order.
                    Relation.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //pet
                    null
                } else {
                    Pet.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //workout
                    null
                } else {
                    Fitness.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //smoke
                    null
                } else {
                    Smoke.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //drink
                    null
                } else {
                    Drinking.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //holiday
                    null
                } else {
                    OffDay.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //foodie
                    null
                } else {
                    EatingHabit.valueOf(parcel.readString()!!)
                },

                if (parcel.readInt() == 0) {      //blood_type
                    null
                } else {
                    BloodType.valueOf(parcel.readString()!!)
                },

                parcel.readParcelable(DatingUserProfile::class.java.classLoader),      //character

                if (parcel.readInt() == 0) {      //is_vip
                    null
                } else {
                    // isVip uses two ints: the presence flag, then 1 or 0 for the value. So false
                    // arrives as 1, 0 and null as 0 alone.
                    parcel.readInt() != 0
                },
            )
        }

        /**
         * Used by the framework to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DatingUserProfile?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read in createFromParcel at the same position, so any new
    // field must be added to both places at the same point.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(gender.name)
        parcel.writeLong(birthday)
        // A null list is written as length -1, which createStringArrayList turns back into null,
        // so these lists need no separate flag.
        parcel.writeStringList(selfTags)
        parcel.writeStringList(idealTags)
        parcel.writeStringList(medias)
        parcel.writeString(intro)
        // Writes 1 and then the name if job is present, or only 0 if it is null, matching the
        // branch in createFromParcel.
        job?.let {
            parcel.writeInt(1)
            parcel.writeString(job!!.name)
        } ?: run {
            parcel.writeInt(0)
        }
        // action is written inline with no class header, so the reader must call
        // DatingActionData.CREATOR directly rather than readParcelable.
        action.writeToParcel(parcel,flags)
        parcel.writeString(cardFrame)
        parcel.writeString(mainPhoto)
        parcel.writeString(workPhoto)
        parcel.writeString(dailyPhoto)
        parcel.writeString(hobbyPhoto)
        parcel.writeLong(loginedAt)

        // Writes presence flag 1 and then the long, or just 0. For example, distance 1500 writes
        // 1, 1500.
        distance?.let {
            parcel.writeInt(1)
            parcel.writeLong(distance)
        } ?: run {
            parcel.writeInt(0)
        }

        findRelation?.let {
            parcel.writeInt(1)
            parcel.writeString(findRelation.name)
        } ?: run {
            parcel.writeInt(0)
        }

        pet?.let {
            parcel.writeInt(1)
            parcel.writeString(pet.name)
        } ?: run {
            parcel.writeInt(0)
        }

        workout?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }

        smoke?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }

        drink?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }

        holiday?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }

        foodie?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }

        bloodType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }

        // writeParcelable stores the class name before the content, and writes a null name when
        // character is null. readParcelable uses that name with the given class loader to rebuild
        // the object or return null.
        parcel.writeParcelable(character,flags)

        // Writes the flag and then the boolean as 1 or 0, since there is no direct nullable
        // Boolean write here. For example, true writes 1, 1 and null writes 0.
        isVip?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(isVip) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
