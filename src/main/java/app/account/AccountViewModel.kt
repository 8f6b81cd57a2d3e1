package app.account

import account.AccountRepository
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.ext.JsonUtils
import app.model.LoginVerifyError
import com.torletia.base.mvvm.model.data.verify.VerifyCodeResBody
import login.verify.UiState
import login.verify.VerifyResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.model.ReviewStatus
import base.UserSession
import app.model.SocialProvider
import com.obtefen.spacexl.mvvm.model.data.login.GetMeResponseBody
import com.obtefen.spacexl.mvvm.model.data.login.LoginResBody
import com.obtefen.spacexl.mvvm.model.data.login.SignUpResBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import state.ChatState

/**
 * The host account's view model: login and sign-up with the social token, the host "me" refresh,
 * the company email and code verification, and logout. Each call runs one of the app/account
 * coroutines in viewModelScope; the coroutine puts every state of the repository flow into its
 * LiveData.
 */
open class AccountViewModel : BaseViewModel() {
    val repository: AccountRepository by inject()

    val userInfoLiveData = MutableLiveData<ChatState<GetMeResponseBody>>()
    val loginLiveData = MutableLiveData<ChatState<LoginResBody>>()
    val signUpLiveData = MutableLiveData<ChatState<SignUpResBody>>()
    val logoutLiveData = MutableLiveData<ChatState<Unit>>()
    val verifyEmailLiveData = MutableLiveData<ChatState<VerifyEmailResBody>>()
    val verifyMyCodeLiveData = MutableLiveData<ChatState<Unit>>()

    /** What LogoutActivity waits for before it closes. */
    val logoutState: LiveData<ChatState<Unit>> get() = logoutLiveData

    /** The host login's result, as LoginFragment observes it. */
    val loginStatus: LiveData<ChatState<LoginResBody>> get() = loginLiveData

    /**
     * Where a finished login leaves the account: Success with the review status of the signed-in
     * account (after a login, or after the sign-up that followed a 404), or the Error to show.
     */
    val accountStatus = MutableLiveData<ChatState<ReviewStatus?>>()

    /** The token and provider of the last login, which a 404 signs up with. */
    private var lastLogin: Pair<String, SocialProvider>? = null

    fun login(token: String, platform: SocialProvider) {
        // Kept so createAccount can sign up with the same token and provider after a 404.
        lastLogin = token to platform
        viewModelScope.launch { LoginCoroutine(token, platform) }
    }

    /** When the account stored on this device last logged in (its loginAt), 0 with none stored. */
    fun getLastTime(): Long = repository.myUserDetailInfo?.loginAt?.toLong() ?: 0L

    /**
     * The review status of the account the login just stored (the one that logged in at
     * [lastTime]); the signed-in session now holds it. A stored account of another login gives no
     * status, which is not a passed review.
     */
    fun fetchLoginStatus(lastTime: Long) {
        // Only the account stored by the login at lastTime counts. One with another loginAt, or
        // none stored, gives null.
        val account = repository.myUserDetailInfo?.takeIf { it.loginAt.toLong() == lastTime }
        // Set even when null, so a stale account does not stay in the session.
        UserSession.setUserDetail(account)
        accountStatus.value = ChatState.Success(account?.reviewStatus)
    }

    /**
     * After a failed login: an unknown account (404) is signed up with the same token (and its
     * push token is sent); any other failure is handed on to accountStatus as it is.
     */
    suspend fun createAccount() {
        // Anything but an Error (a Success, a Loading or nothing yet) gives null here.
        val error = loginLiveData.value as? ChatState.Error
        // With no earlier login call there is no token to sign up with, so accountStatus is left
        // unchanged.
        val (token, platform) = lastLogin ?: return
        // If the error is not a 404, it goes to accountStatus as it is. With no error at all,
        // accountStatus stays unchanged.
        if (error?.code != 404) {
            accountStatus.value = error ?: return
            return
        }
        // Loading covers the sign-up, so observers do not see the old login error meanwhile.
        accountStatus.value = ChatState.Loading
        // The sign-up's final state is read from signUpLiveData right after this call.
        SignUpCoroutine(token, platform)
        // A Loading or missing sign-up state returns early and leaves accountStatus at Loading.
        accountStatus.value = when (val result = signUpLiveData.value) {
            is ChatState.Success -> {
                // The remote source stored the new account, so the session is filled from that
                // stored copy.
                UserSession.setUserDetail(repository.myUserDetailInfo)
                ChatState.Success(result.data.data.reviewStatus)
            }
            is ChatState.Error -> result
            else -> return
        }
    }

    /** After a 404 on login: the same token signs the account up. */
    fun signUp(token: String, platform: SocialProvider) {
        viewModelScope.launch { SignUpCoroutine(token, platform) }
    }

    fun fetchMyInfo() {
        viewModelScope.launch { GetMyInfoCoroutine() }
    }

    private val context: Context by inject()

    /** The email whose code was last sent; sending to it again is a resend. */
    private var sentEmail: String? = null

    /**
     * The company email step and the code step as the login verify pages show them: a
     * failure carries the server's reason (LoginVerifyError) and its text.
     */
    val verifyResult = MediatorLiveData<UiState<VerifyResult>>().apply {
        // sentEmail moves only when the server accepted the send. After a failed send, the next
        // send to that email is not a resend.
        addSource(verifyEmailLiveData) { state ->
            if (state is ChatState.Success) sentEmail = pendingEmail
            // A null UiState (no state yet) leaves the current value unchanged.
            toUiState(state) { VerifyResult(true, false, null, it.character) }?.let { value = it }
        }
        // A verified code carries the stored account's userId. It is null if no account is stored.
        addSource(verifyMyCodeLiveData) { state ->
            toUiState(state) { VerifyResult(true, true, repository.myUserDetailInfo?.userId, null) }?.let { value = it }
        }
    }

    /** A new code sent to the email the last code went to: the code page starts again. */
    val resendResult = MediatorLiveData<UiState<VerifyResult>>().apply {
        // Only a success with toBoolean false while resending passes through. Errors, code results
        // and first sends show only on verifyResult.
        addSource(verifyResult) { state ->
            if (state is UiState.Success && !state.data.toBoolean && resending) value = state
        }
    }

    private var pendingEmail: String? = null
    private var resending = false

    fun sendEmail(email: String) {
        // Compared before pendingEmail changes: the same email as the last accepted send counts as
        // a resend.
        resending = email == sentEmail
        pendingEmail = email
        viewModelScope.launch { VerifyEmailCoroutine(email) }
    }

    /**
     * A null state gives null, so the callers keep their shown value.
     */
    private fun <T> toUiState(state: ChatState<T>?, success: (T) -> VerifyResult): UiState<VerifyResult>? = when (state) {
        is ChatState.Loading -> UiState.Loading
        is ChatState.Success -> UiState.Success(success(state.data))
        is ChatState.Error -> {
            // The error body names the reason under "result" (email step) or "error" (code step).
            val body = state.message?.let { runCatching { JsonUtils.moshi.adapter(VerifyEmailResBody::class.java).fromJson(it)?.result }.getOrNull()
                ?: runCatching { JsonUtils.moshi.adapter(VerifyCodeResBody::class.java).fromJson(it)?.error }.getOrNull() }
            // When no reason is recognised, the raw server message is shown and the reason is
            // null.
            val reason = LoginVerifyError.Companion.from(body)
            UiState.Error(reason?.getContent(context) ?: state.message, reason)
        }
        null -> null
    }

    fun verifyCode(code: String) {
        viewModelScope.launch { VerifyMyCodeCoroutine(code) }
    }

    fun performLogout() {
        viewModelScope.launch { LogoutCoroutine() }
    }

    /** Leaving the email step signs the account out, as LogoutActivity does. */
    fun logout() = performLogout()
}
