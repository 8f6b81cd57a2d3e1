// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. The activity-result contract of the sign-in activity: the intent goes out as it is, and the
// result comes back as (result code, data).
package app.sociallogin

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class LoginResultContract(private val host: LoginCoordinator.ActivityHost) : ActivityResultContract<Intent, Pair<Int, Intent?>>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> = Pair(resultCode, intent)
}
