package app.account

import account.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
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

    fun login(token: String, platform: SocialProvider) {
        viewModelScope.launch { LoginCoroutine(token, platform) }
    }

    /** After a 404 on login: the same token signs the account up. */
    fun signUp(token: String, platform: SocialProvider) {
        viewModelScope.launch { SignUpCoroutine(token, platform) }
    }

    fun fetchMyInfo() {
        viewModelScope.launch { GetMyInfoCoroutine() }
    }

    fun sendEmail(email: String) {
        viewModelScope.launch { VerifyEmailCoroutine(email) }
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
