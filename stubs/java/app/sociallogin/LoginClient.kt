// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Stands for LoginClient and its Request.
package app.sociallogin

import android.os.Parcel
import android.os.Parcelable
import app.requestcodes.RequestCodes

object LoginClient {
    /** The request code of the login activity. */
    @JvmStatic
    fun requestCode(): Int = RequestCodes.forOffset(1)

    /** One login request, handed to the sign-in activity in the intent. */
    class Request(
        val loginBehavior: Int,
        val permissions: Set<String>,
        val defaultAudience: AudienceLevel,
        val authType: String,
        val applicationId: String,
        val authId: String,
        val targetApp: Int,
        val codeVerifier: String?
    ) : Parcelable {
        var isReauthorize = false
        var pageId: String? = null
        var resetState = false
        var isFoaLogin = false
        var skipAccountCheck = false

        override fun describeContents(): Int = 0

        // Writes loginBehavior as a plain int here, while the Facebook SDK's Request writes the
        // LoginBehavior enum's name, so a parcel written by one cannot be read back by the other.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(loginBehavior)
            dest.writeStringList(permissions.toList())
            dest.writeString(defaultAudience.name)
            dest.writeString(authType)
            dest.writeString(applicationId)
            dest.writeString(authId)
            dest.writeInt(targetApp)
            dest.writeString(codeVerifier)
            dest.writeInt(if (isReauthorize) 1 else 0)
            dest.writeString(pageId)
            dest.writeInt(if (resetState) 1 else 0)
            dest.writeInt(if (isFoaLogin) 1 else 0)
            dest.writeInt(if (skipAccountCheck) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Request> {
            override fun createFromParcel(source: Parcel): Request {
                val request = Request(
                    source.readInt(),
                    ArrayList<String>().also { source.readStringList(it) }.toSet(),
                    AudienceLevel.valueOf(source.readString()!!),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()
                )
                request.isReauthorize = source.readInt() == 1
                request.pageId = source.readString()
                request.resetState = source.readInt() == 1
                request.isFoaLogin = source.readInt() == 1
                request.skipAccountCheck = source.readInt() == 1
                return request
            }

            override fun newArray(size: Int): Array<Request?> = arrayOfNulls(size)
        }
    }
}
