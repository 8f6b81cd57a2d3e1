/*
 * Models a two-choice chat question that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. ChatQuestion writes its own fields and then hands the same Parcel to
 * the nested Choices, Answer and User writers, so the whole tree is flattened into one stream.
 * Each CREATOR reads that stream back in exactly the order the matching writeToParcel wrote it.
 * Reordering, adding or removing a write in any class without doing the same in its reader shifts
 * every later value.
 */
package com.torletia.base.mvvm.model.data.chat

import android.os.Parcel
import android.os.Parcelable
import app.model.Gender
import com.squareup.moshi.Json

data class ChatQuestion(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "question")
        val question: String,
        @Json(name = "choices")
        val choices: Choices,
        @Json(name = "state")
        val state: Boolean?,
        @Json(name = "answers")
        val answers: List<Answer>?
) : Parcelable {

    override fun toString(): String {
        return "ChatQuestion(id=$id, title=$title, question=$question, choices=$choices, state=$state, answers=$answers)"
    }

    override fun describeContents(): Int = 0

    /**
     * Nullable fields are written as a presence flag followed by the value, because Parcel has no
     * direct nullable Boolean or nullable list form.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(question)
        choices.writeToParcel(dest, flags)

        // state null writes just 0; state false writes 1 then 0; state true writes 1 then 1.
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (state) 1 else 0)
        }

        // For two answers this writes 1, then 2, then each answer's User fields followed by its
        // answer string.
        if (answers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(answers.size)
            answers.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChatQuestion> = object : Parcelable.Creator<ChatQuestion> {
            // Arguments are evaluated top to bottom, which keeps reads in write order; each !!
            // throws if a null string was written for a non-null field.
            override fun createFromParcel(source: Parcel): ChatQuestion = ChatQuestion(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    Choices.CREATOR.createFromParcel(source),
                    when (source.readInt()) {
                        // A leading 0 means nothing else was written for state, so no second read
                        // happens.
                        0 -> null
                        else -> source.readInt() != 0 // boolean 0 => false, others => true
                    },
                    when (source.readInt()) {
                        // When the flag is nonzero, the next int is the count and exactly that
                        // many Answer records follow.
                        0 -> null
                        else -> source.readInt().let {
                            // run returns the filled ArrayList itself, which becomes the answers
                            // argument.
                            arrayListOf<Answer>().run {
                                repeat(it) {
                                    add(Answer.CREATOR.createFromParcel(source))
                                }
                                this
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<ChatQuestion?> = arrayOfNulls(size)
        }
    }

    /**
     * JSON supplies the two options under the keys "1" and "2"; they are parceled as two strings
     * in that order.
     */
    data class Choices(
            @Json(name = "1")
            val first: String,
            @Json(name = "2")
            val second: String
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(first)
            dest.writeString(second)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Choices> = object : Parcelable.Creator<Choices> {
                override fun createFromParcel(parcel: Parcel): Choices = Choices(
                        parcel.readString()!!,
                        parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Choices?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One user's response to the question, parceled as the User fields followed by the answer
     * string.
     */
    data class Answer(
            @Json(name = "user")
            val user: User,
            @Json(name = "answer")
            val answer: String
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            user.writeToParcel(dest, flags)
            dest.writeString(answer)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Answer> = object : Parcelable.Creator<Answer> {
                override fun createFromParcel(parcel: Parcel): Answer = Answer(
                        User.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Profile of the answering user; the three photo fields and medias may each be absent.
     */
    data class User(
            @Json(name = "user_id")
            val userId: String,
            @Json(name = "name")
            val name: String,
            @Json(name = "gender")
            val gender: Gender,
            @Json(name = "work_photo")
            val workPhoto: String?,
            @Json(name = "daily_photo")
            val dailyPhoto: String?,
            @Json(name = "hobby_photo")
            val hobbyPhoto: String?,
            @Json(name = "medias")
            val medias: List<String>?
    ) : Parcelable {

        /**
         * Builds a new list on each access: work, daily and hobby photos, skipping nulls, followed
         * by medias. For example, work "a", daily null, hobby "b", medias ["c"] gives [a, b, c].
         */
        val allMedias: List<String>
            get() = ArrayList<String>().apply {
                workPhoto?.let(::add)
                dailyPhoto?.let(::add)
                hobbyPhoto?.let(::add)
                addAll(medias ?: emptyList())
            }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
            dest.writeString(name)
            // Gender is sent by its constant name and restored with valueOf, which throws if the
            // name does not match a constant.
            dest.writeString(gender.name)
            dest.writeString(workPhoto)
            dest.writeString(dailyPhoto)
            dest.writeString(hobbyPhoto)
            // A null medias list round-trips as null through createStringArrayList rather than as
            // an empty list.
            dest.writeStringList(medias)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                override fun createFromParcel(parcel: Parcel): User = User(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Gender.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList()
                )

                override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
            }
        }
    }
}
