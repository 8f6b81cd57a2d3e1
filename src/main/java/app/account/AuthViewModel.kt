package app.account

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel

/**
 * Which page of the host login LoginActivity shows (CallbackHandler routes by the ordinal:
 * login, email verification, code verification), and the email being verified.
 */
class AuthViewModel : BaseViewModel() {
    enum class State {
        Login,
        VerifyEmail,
        VerifyCode,
    }

    val state = MutableLiveData(State.Login)

    /** The company email last submitted; the code page shows it. */
    var email: String? = null

    /** A login whose account is not yet reviewed goes on to the email verification. */
    fun goToVerification() {
        state.value = State.VerifyEmail
    }

    fun submitEmail(email: String) {
        this.email = email
    }

    fun navigateToVerifyCode() {
        state.value = State.VerifyCode
    }

    /** One page back: from the code to the email page, from the email page to login. */
    fun goBack() {
        state.value = when (state.value) {
            State.VerifyCode -> State.VerifyEmail
            else -> State.Login
        }
    }
}
