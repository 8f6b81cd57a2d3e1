/*
 * Kotlin extension forms of the static DatingUserUtilsKt helpers: each passes its receiver as the
 * first argument, and the context too where one is taken. It returns exactly what that helper
 * returns, nulls included.
 */
package dating.profile

import android.content.Context
import dating2.DatingUserInfo
import dating2.DatingUserUtilsKt

/** Profile texts of another user, as the dating2 user helpers compute them. */
fun DatingUserInfo.getAge(context: Context): String = DatingUserUtilsKt.getAge(this, context)

fun DatingUserInfo.getAllMedias(): List<String> = DatingUserUtilsKt.getAllMedias(this)

fun DatingUserInfo.getDisplayDistance(context: Context): String? = DatingUserUtilsKt.getDisplayDistance(this, context)

fun DatingUserInfo.getJobType(context: Context): String? = DatingUserUtilsKt.getJobType(this, context)

/**
 * The return type is taken from the helper.
 */
fun DatingUserInfo.getZodiacSign() = DatingUserUtilsKt.getZodiacSign(this)

fun DatingUserInfo.hasPersonalInfo(): Boolean = DatingUserUtilsKt.hasPersonalInfo(this)
