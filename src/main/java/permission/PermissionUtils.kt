package permission

import android.content.Intent

/**
 * The image picker the photo grid opens once the storage permission is granted: [action] gets the
 * picker intent (images only; with [allowMultiple] several can be picked, they come back as the
 * result's clip data) and launches it.
 */
object PermissionUtils {
    @JvmStatic
    fun request(allowMultiple: Boolean, action: (Intent) -> Any?) {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        // Without this extra only one image can be picked, and it comes back as the result's data
        // URI.
        if (allowMultiple) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        action(intent)
    }
}
