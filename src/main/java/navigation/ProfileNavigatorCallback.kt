package navigation

import android.app.Activity
import app.util.ToastUtils
import com.obtefen.desla.constants.DeslaConstants

/**
 * The settings dialog's "contact us" when no app on the device opens the contact address: the
 * address is shown to the user instead, so it can still be reached by hand.
 */
class ProfileNavigatorCallback(
    private val activity: Activity,
    private val constants: DeslaConstants,
) : () -> Unit {
    override fun invoke() {
        // The toast's text is the contact address itself, so the user can still reach it without
        // another app.
        ToastUtils.show(activity, constants.contactUsUrl)
    }
}
