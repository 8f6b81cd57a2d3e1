/*
 * Builds a frameless settings dialog whose rows open the terms of use, the blocked-users screen, a
 * share chooser, the contact-us link and a logout confirmation. initViewModel creates and
 * configures the confirmation dialog, and setupListeners then wires each row and the
 * confirmation's positive action, so setupListeners relies on initViewModel having run first.
 * setupViews shows the terms, share, contact and logout rows only when the store's mediPackage is
 * JobApp.MediTalk; the blocked-users row is not toggled here. Links and share text come from
 * DeslaConstants, fetched from Koin's global container on each click.
 */
package app.dating.ui

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import app.ui.base.BaseBindingDialogFragment
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.databinding.DialogDatingSettingsBinding
import com.obtefen.desla.mvvm.view.user.DatingBlockUsersActivity
import com.obtefen.spacexl.R
import dating.DatingStore
import events.EventBus
import events.EventNames
import app.notify.JobApp
import navigation.ProfileNavigator
import navigation.ProfileNavigatorCallback
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import app.share.ShareHelper

class DatingSettingsDialog : BaseBindingDialogFragment<DialogDatingSettingsBinding>() {
    private lateinit var confirmLogoutDialog: CommonDialog
    private val userViewModel by inject<DatingStore>()

    override fun setupListeners() = with(binding) {
        llTermsOfUse.setOnClickAction {
            ShareHelper.getConfirmText(
                hostActivity!!,
                GlobalContext.get().get<DeslaConstants>().termsOfUseUrl
            )
        }

        llBlackList.setOnClickAction {
            val activity = hostActivity!!
            // Opens the blocked-users activity with a right-slide enter and exit animation.
            ProfileNavigator.navigate(
                activity,
                Intent(activity, DatingBlockUsersActivity::class.java),
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out
            )
        }

        llShareTheApp.setOnClickAction {
            val activity = hostActivity!!
            val constants = GlobalContext.get().get<DeslaConstants>()
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, constants.shareText)
                type = "text/plain"
            }
            // Wrapping the send intent in a chooser makes the system ask which app to share with
            // each time, rather than going straight to a default app.
            val shareIntent: Intent = Intent.createChooser(sendIntent, null)
            ProfileNavigator.navigate(activity, shareIntent)
        }

        llContactUs.setOnClickAction {
            val activity = hostActivity!!
            val constants = GlobalContext.get().get<DeslaConstants>()
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(constants.contactUsUrl)
            }
            // Unlike the share row, this call also passes a ProfileNavigatorCallback built from
            // the activity and the constants.
            ProfileNavigator.navigate(
                activity,
                intent,
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out,
                ProfileNavigatorCallback(activity, constants)
            )
        }

        llLogout.setOnClickAction {
            confirmLogoutDialog.showDialog()
        }

        // The dialog does not log out by itself. Confirming only broadcasts LOGGING_OUT on the
        // EventBus for whatever listens to it.
        confirmLogoutDialog.positiveAction = {
            EventBus.send(EventNames.LOGGING_OUT)
        }
    }

    override fun setupViews() {
        with(binding) {
            // Version name of the current build
            tvVersionInfo.text =
                hostActivity!!.getString(R.string.settings_current_app_version, "1.1.10")
            // Each of these four rows is visible for MediTalk and hidden for every other
            // mediPackage value.
            llTermsOfUse.isVisible =
                when (userViewModel.mediPackage) {
                    JobApp.MediTalk -> true
                    else -> false
                }
            llShareTheApp.isVisible =
                when (userViewModel.mediPackage) {
                    JobApp.MediTalk -> true
                    else -> false
                }

            llContactUs.isVisible =
                when (userViewModel.mediPackage) {
                    JobApp.MediTalk -> true
                    else -> false
                }

            llLogout.isVisible =
                when (userViewModel.mediPackage) {
                    JobApp.MediTalk -> true
                    else -> false
                }
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getDialogStyle(): Int {
        return STYLE_NO_FRAME
    }

    override fun initViewModel() {
        confirmLogoutDialog = CommonDialog().apply {
            setFragmentManager(this@DatingSettingsDialog.hostActivity!!.supportFragmentManager)
        }
        // Configured once here. llLogout only shows it, and its OK button runs the positiveAction
        // set in setupListeners.
        confirmLogoutDialog.configure(
            hostActivity!!,
            R.string.dating_logout_title,
            R.string.dating_logout_content,
            positiveTextRes = R.string.common_ok,
            negativeTextRes = R.string.common_cancel
        )
    }

    override fun observeViewModel() {
    }

    override fun onDismiss() {
    }

    override fun showContent() {
    }
}
