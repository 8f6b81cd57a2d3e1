package session

import android.content.Context

/**
 * Wipes what the host session keeps on the device at logout: the named preferences file, or, when
 * no name is given, the signed-in user's file ("user_info", the one app.user.UserInfoStore opens).
 */
object SessionCleaner {
    private const val USER_INFO_PREFS = "user_info"

    @JvmStatic
    fun clear(context: Context, prefsName: String?) {
        // commit() writes synchronously, so the file is already empty when logout continues; a
        // null name clears user_info.
        context.getSharedPreferences(prefsName ?: USER_INFO_PREFS, Context.MODE_PRIVATE).edit().clear().commit()
    }
}
