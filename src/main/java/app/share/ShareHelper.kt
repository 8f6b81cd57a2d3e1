package app.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Hands things over to other apps.
 */
object ShareHelper {
    /**
     * The positive action of the permission dialog: opens this app's page in the system settings,
     * where a permission denied for good can be granted.
     */
    @JvmStatic
    fun share(activity: Activity) {
        // fromParts gives "package:<name>", the data this settings action expects.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    /** The permission dialog's positive action under the dating home's name (share). */
    @JvmStatic
    fun shareApp(activity: Activity) = share(activity)

    /** Offers the text to the apps that take plain text, through the system chooser. */
    @JvmStatic
    fun share(activity: Activity, text: String?) {
        // A null text is sent as an empty string.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text ?: "")
        // A null title; the chooser shows every time, even when a default app is set.
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** Opens the url in the browser (or the app that handles its link); a null or blank url does nothing. */
    @JvmStatic
    fun openLink(activity: Activity, url: String?) {
        // Blank urls are dropped before Uri.parse, which does not check its input.
        if (url.isNullOrBlank()) return
        // A url that no app handles makes startActivity throw ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The "contact us" action: offers the text (who to contact and how) to the apps that take it. */
    @JvmStatic
    fun startContact(activity: Activity, text: String?) = share(activity, text)

    /** The settings dialog's terms of use: opens the terms page (its url) like openLink. */
    @JvmStatic
    fun getConfirmText(activity: Activity, url: String?) = openLink(activity, url)
}
