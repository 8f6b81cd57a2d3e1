package account

import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import kotlinx.coroutines.launch

/**
 * The host start's view model (LandingActivity, LoginActivity): the cached host account, the
 * "me" refresh inherited from AccountViewModel, and clearing the stored account when that refresh
 * fails.
 */
class MainViewModel : AccountViewModel() {
    val accountRepository: AccountRepository get() = repository

    /** Signs the stored account out everywhere (memory, Facebook, dating session, both Realms). */
    fun clearAllAccount() {
        // The in-memory session is cleared at once, before the stored account's logout flow
        // starts.
        base.UserSession.clear()
        // Collected only to run it. Its states are dropped and logoutLiveData is not set.
        viewModelScope.launch { repository.logout().collect {} }
    }
}
