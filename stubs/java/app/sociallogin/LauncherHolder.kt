// Part of the Facebook sign-in stand-in (see app/socialsdk/SocialSdk.kt): the renamed Facebook SDK
// login classes that app/login/LoginFragment calls, with only the members it calls. Holds the launcher of one sign-in, so its result handler can unregister it.
package app.sociallogin

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class LauncherHolder(val host: LoginCoordinator.ActivityHost) {
    var launcher: ActivityResultLauncher<Intent>? = null
}
