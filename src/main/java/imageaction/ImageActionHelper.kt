package imageaction

import android.content.Intent

/**
 * Builds the intent that picks images from the device (the system picker, images only) and hands
 * it to [launch], which starts it with the screen's result launcher.
 */
object ImageActionHelper {
    @JvmStatic
    fun showImageActions(allowMultiple: Boolean, localOnly: Boolean, launch: (Intent) -> Unit) {
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            .putExtra(Intent.EXTRA_LOCAL_ONLY, localOnly)
        // A null title leaves the chooser's default title.
        launch(Intent.createChooser(pick, null))
    }
}
