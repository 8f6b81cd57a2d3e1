package app.account

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.model.ReviewStatus
import base.UserSession

/**
 * Which page of the host login LoginActivity shows (CallbackHandler routes by the ordinal:
 * login, email verification, code verification), and the email being verified.
 */
class AuthViewModel : BaseViewModel() {
    /**
     * CallbackHandler routes by ordinal, so reordering or inserting entries changes the page that
     * is shown.
     */
    enum class State {
        Login,
        VerifyEmail,
        VerifyCode,
    }

    /**
     * Starts on the login page until checkLogin or navigation moves it.
     */
    val state = MutableLiveData(State.Login)

    /**
     * Where LoginActivity stands with the signed-in session: Login shows the login pages (the one
     * [state] names); LoggedIn is a host account whose review has passed, its dating login still to
     * do; Intro is that account with its dating login done, so the dating module opens.
     */
    enum class AuthState {
        Intro,
        Login,
        LoggedIn,
    }

    val authState = MutableLiveData<AuthState>()

    /**
     * Works the state out from the session the host screens share: nobody signed in is Login on the
     * login page; an account whose review has not passed is Login on the company email
     * verification; a passed account is Intro once its dating login is done, else LoggedIn.
     */
    fun checkLogin() {
        // Reads the shared session. fetchLoginStatus or createAccount must set it first for a
        // fresh login to count.
        val detail = UserSession.getUserDetail()
        authState.value = when {
            detail == null -> {
                state.value = State.Login
                AuthState.Login
            }
            detail.reviewStatus != ReviewStatus.Passed -> {
                // The page is chosen before authState changes, so authState observers find state
                // already at VerifyEmail.
                goToVerification()
                AuthState.Login
            }
            // Only an explicit true counts. A missing login result stays LoggedIn.
            UserSession.getLoginResultData()?.isLogined == true -> AuthState.Intro
            else -> AuthState.LoggedIn
        }
    }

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
        // Back from Login, from VerifyEmail or from no value at all lands on Login.
        state.value = when (state.value) {
            State.VerifyCode -> State.VerifyEmail
            else -> State.Login
        }
    }
}
