/*
 * Holds a user's profile, counters and flags as parsed from JSON by Moshi using the @Json key
 * names, and implements Parcelable so it can be passed between Android components. writeToParcel
 * writes every field in constructor order and CREATOR.createFromParcel reads them back in that
 * same order, so any field added, removed or reordered must change in both places together.
 */
package com.torletia.base.mvvm.model.data.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import app.model.Gender
import app.model.ReviewStatus

data class UserSimpleInfo(
    @Json(name = "user_id") override val userId: String,
    @Json(name = "username") override val userName: String,
    @Json(name = "gender") override val gender: Gender?,
    @Json(name = "bio") override val bio: String?,
    @Json(name = "link") override val link: String?,
    @Json(name = "picture") override val picture: String?,
    @Json(name = "login_at") override val loginAt: Int,
    @Json(name = "is_official") override val isOfficial: Boolean,
    @Json(name = "level") override val level: Int,
    @Json(name = "department") override val department: String?,
    @Json(name = "post_count") override val postCount: Int,
    @Json(name = "favorites_count") override val favoritesCount: Int,
    @Json(name = "followers_count") override val followersCount: Int,
    @Json(name = "comment_count") override val commentCount: Int,
    @Json(name = "likes") override val likes: Int,
    @Json(name = "superlikes") override val superLikes: Int,
    @Json(name = "is_followed") override val isFollowed: Boolean,
    @Json(name = "review_status") override val reviewStatus: ReviewStatus,
    @Json(name = "notif_badge") override val notifBadge: Int,
    @Json(name = "msg_badge") override val msgBadge: Int,
    @Json(name = "healing_score") override val healingScore: Int,
    @Json(name = "created_at") override val createdAt: Int,
    @Json(name = "facility") override val facility: String?,
    @Json(name = "alma_mater") override val almaMater: String?,
    @Json(name = "position") override val position: String?

) : IUserInfo, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSimpleInfo> {
            override fun createFromParcel(parcel: Parcel): UserSimpleInfo {
                // Arguments are positional, so each read must line up with the matching write; for
                // example, the third read is the gender flag, and the gender name string is read
                // only when that flag is nonzero. The !! reads throw if userId, userName or the
                // reviewStatus name come back null.
                return UserSimpleInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    ReviewStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Parcel calls this when reading arrays of this type; the array starts filled with
            // nulls.
            override fun newArray(size: Int): Array<UserSimpleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because none of the fields is a file descriptor.
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(userName)
        // A 0 flag means no gender string follows; a 1 flag is followed by the enum name, and
        // valueOf on the reading side throws if no constant has that name.
        if (gender == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(gender.name)
        }
        out.writeString(bio)
        out.writeString(link)
        out.writeString(picture)
        out.writeInt(loginAt)
        // Booleans are sent as ints, and the reader treats any nonzero value as true.
        out.writeInt(if (isOfficial) 1 else 0)
        out.writeInt(level)
        out.writeString(department)
        out.writeInt(postCount)
        out.writeInt(favoritesCount)
        out.writeInt(followersCount)
        out.writeInt(commentCount)
        out.writeInt(likes)
        out.writeInt(superLikes)
        out.writeInt(if (isFollowed) 1 else 0)
        // reviewStatus is non-null, so it is written by name with no presence flag.
        out.writeString(reviewStatus.name)
        out.writeInt(notifBadge)
        out.writeInt(msgBadge)
        out.writeInt(healingScore)
        out.writeInt(createdAt)
        // Nullable strings need no flag, because writeString accepts null and readString returns
        // it.
        out.writeString(facility)
        out.writeString(almaMater)
        out.writeString(position)
    }
}
