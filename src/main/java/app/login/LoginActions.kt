package app.login

import androidx.lifecycle.lifecycleScope
import app.model.SocialProvider
import app.sociallogin.LoginResult
import app.socialsdk.SocialSdkException
import app.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import state.ChatState
import kotlin.coroutines.Continuation

/** The Facebook button was pressed: the loading dialog shows until the sign-in ends. */
class LoginStartAction(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.loginNavigator.showLoadingDialog()
    }
}

/**
 * The sign-in gave a Facebook token: the login screens' Request keeps it (a 404 signs up with it)
 * and the host account logs in with it; the result reaches the fragment through the account
 * view model.
 */
class LoginSuccessAction(
    private val fragment: LoginFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (LoginResult) -> Unit {
    override fun invoke(result: LoginResult) {
        // Set before the login call so the Request already holds the token when the answer comes
        // back.
        fragment.facebookRequest().url = result.accessToken
        // The result does not come back through this call; the fragment gets it from the account
        // view model.
        fragment.loginStateViewModel.login(result.accessToken, SocialProvider.Facebook)
    }
}

/** The sign-in failed or was cancelled: the loading dialog closes and the reason is shown. */
class LoginErrorAction(private val fragment: LoginFragment) : (SocialSdkException) -> Unit {
    override fun invoke(error: SocialSdkException) {
        // Closes the dialog that LoginStartAction opened, before the reason is shown.
        fragment.loginNavigator.hideDialog()
        // A null message is passed on as it is.
        fragment.warningMessage(error.message)
    }
}

/** The login screens' Facebook request (CallbackManager and token), held by the activity. */
internal fun LoginFragment.facebookRequest(): app.request.Request =
    requireActivity().getViewModel<app.request.Request>()

/**
 * One state of a login call: the loading dialog shows while it runs and closes when it ends; a
 * Success hands its data to [doResponse], an Error to [doError].
 */
internal fun <T> LoginFragment.handleSafeResponse(
    state: ChatState<T>?,
    doResponse: (T) -> Unit,
    doError: (ChatState.Error) -> Unit,
) {
    // Loading may arrive more than once; each one only shows the dialog again.
    when (state) {
        is ChatState.Loading -> loginNavigator.showLoadingDialog()
        is ChatState.Success -> {
            // The dialog closes before the handler runs, so a handler that navigates or opens
            // another dialog starts with it gone.
            loginNavigator.hideDialog()
            doResponse(state.data)
        }
        is ChatState.Error -> {
            // Closed here too, so an error never leaves the loading dialog on screen.
            loginNavigator.hideDialog()
            doError(state)
        }
        // A null state, with nothing posted yet, changes nothing and leaves the dialog as it is.
        null -> Unit
    }
}

/** The scope of the fragment's view, on the main thread. */
internal val LoginFragment.mainScope: CoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/** The text of an error for the user: its message, else its HTTP code. */
internal val ChatState.Error.msg: String?
    get() = message ?: code?.toString()

/** Shows [message] as a toast. */
internal fun LoginFragment.warningMessage(message: String?) {
    ToastUtils.showToast(requireContext(), message)
}
