package app.dating3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.core.ext.JsonUtils
import app.model.LoginVerifyError
import app.model.ContentStatus
import app.model.UserActor
import app.repository.UserRepository
import com.obtefen.desla.mvvm.model.data.DatingActionData
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import com.torletia.base.mvvm.model.data.rate.Character
import com.torletia.base.mvvm.model.data.verify.VerifyCodeResBody
import com.torletia.base.mvvm.model.data.verify.VerifyEmailResBody
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import state.ChatState

/** The matching screens and the loaders/coroutines of this package name it DatingViewModel. */
typealias DatingViewModel = DatingUserProfileViewModel

/**
 * The dating side's view model of other users and of the own dating account's checks: matching
 * cards and swipes, the filtered list, liked-me users, blocks and reports, the company email and
 * code verification, characters and the free VIP. Each call runs the package's coroutine or loader
 * in viewModelScope, which puts every state of the repository flow into its LiveData.
 */
class DatingUserProfileViewModel : BaseViewModel() {
    /**
     * Injected lazily from Koin; repository returns this same instance under another name.
     */
    val userRepository: UserRepository by inject()
    /**
     * Needed to turn a verification refusal's reason into its text.
     */
    private val context: Context by inject()
    val repository: UserRepository get() = userRepository

    /** True when the user asked for new cards himself rather than the screen opening. */
    var isManualRequest = false

    val matchingUsersState = MutableLiveData<ChatState<DatingMatchingUsersData>>()
    val meState = MutableLiveData<ChatState<MyDatingUserProfile>>()
    val userFeelState = MutableLiveData<ChatState<Unit>>()
    val verifyEmailState = MutableLiveData<ChatState<VerifyEmailResBody>>()
    val verifyMyCodeState = MutableLiveData<ChatState<Unit>>()
    val blockUsersResult = MutableLiveData<ChatState<List<DatingUser>>>()
    val characterListResult = MutableLiveData<ChatState<List<Character>>>()
    val filteredUsersResult = MutableLiveData<ChatState<GetFilteredUsersResBody>>()
    val freeVipResult = MutableLiveData<ChatState<Unit>>()
    val usersLiveData = MutableLiveData<ChatState<List<DatingUser>>>()
    val reportResult = MutableLiveData<ChatState<Unit>>()
    val blockResult = MutableLiveData<ChatState<Unit>>()

    /**
     * The names the screens observe these by: the home's cards, the blocked list, an unblock, the
     * company list, a swipe.
     */
    val matchingUsers: LiveData<ChatState<DatingMatchingUsersData>> get() = matchingUsersState
    val blockedUsersResult: LiveData<ChatState<List<DatingUser>>> get() = blockUsersResult
    val unblockResult: LiveData<ChatState<Unit>> get() = blockResult
    val characters: LiveData<ChatState<List<Character>>> get() = characterListResult
    val sendUserFeelResult: LiveData<ChatState<Unit>> get() = userFeelState

    /**
     * The verification pages' outcome, shared by the email and the code page: true when the email
     * or the code was accepted, false when refused, with the refusal's message in verifyError.
     */
    /** A failed card batch, which the chat list shows as a toast. */
    val chatroomEvent = MediatorLiveData<ChatState.Error>()

    /**
     * As a MediatorLiveData, it follows its sources only while it has an active observer. Without
     * one, verification states are not turned into true or false.
     */
    val verifyResult = MediatorLiveData<Boolean>()
    val verifyError = MutableLiveData<String?>()

    init {
        // One observer serves both pages, so a refusal on either sets the same verifyError.
        // Loading and other states change nothing.
        val onVerified = Observer<ChatState<*>?> { state ->
            when (state) {
                is ChatState.Success -> verifyResult.value = true
                is ChatState.Error -> {
                    // The text of the refusal's reason (LoginVerifyError), or the server's message when it names none.
                    val reason = state.message?.let { runCatching { JsonUtils.moshi.adapter(VerifyCodeResBody::class.java).fromJson(it)?.error }.getOrNull() }
                    // verifyError is set before verifyResult, so an observer of false can already
                    // read the message.
                    verifyError.value = LoginVerifyError.Companion.from(reason)?.getContent(context) ?: state.message
                    verifyResult.value = false
                }
                else -> Unit
            }
        }
        verifyResult.addSource(verifyEmailState, onVerified)
        verifyResult.addSource(verifyMyCodeState, onVerified)
        // Only errors are forwarded here, and only while chatroomEvent is observed; success
        // reaches the screens through matchingUsers.
        chatroomEvent.addSource(matchingUsersState) { if (it is ChatState.Error) chatroomEvent.value = it }
    }

    /** The chat list's liked-me cell: the users who liked me and the recommended ones, reloaded by refresh(). */
    val matchedUsers: LiveData<ChatState<List<DatingUser>>> get() = usersLiveData

    /**
     * This reloads only the liked-me and recommended users.
     */
    fun refresh() = loadUsers()

    /** Cards near the given place (null when the location is unknown). */
    fun getMatchingUsers(latitude: Double?, longitude: Double?) {
        // Like every call here, each call starts its own coroutine without cancelling an earlier
        // one. The LiveData keeps whichever state arrives last.
        viewModelScope.launch { getMatchingUsersCoroutine(this@DatingUserProfileViewModel, latitude, longitude) }
    }

    fun getMe() {
        viewModelScope.launch { getMeCoroutine(this@DatingUserProfileViewModel) }
    }

    fun sendUserFeel(userId: String, action: DatingActionData.Action) {
        viewModelScope.launch { sendUserFeelCoroutine(this@DatingUserProfileViewModel, userId, action) }
    }

    fun verifyEmail(email: String) {
        viewModelScope.launch { verifyEmailCoroutine(email, this@DatingUserProfileViewModel) }
    }

    fun verifyMyCode(code: String) {
        viewModelScope.launch { verifyMyCodeCoroutine(code, this@DatingUserProfileViewModel) }
    }

    fun fetchBlockedUsers() {
        viewModelScope.launch { BlockUsersLoader(this@DatingUserProfileViewModel).load() }
    }

    fun getCharacterList() {
        viewModelScope.launch { CharacterListLoader(this@DatingUserProfileViewModel).load() }
    }

    fun getFilteredUsers(latitude: Double?, longitude: Double?, minAge: Int?, maxAge: Int?, maxDistance: Long?) {
        viewModelScope.launch {
            FilteredUsersLoader(this@DatingUserProfileViewModel, latitude, longitude, minAge, maxAge, maxDistance).load()
        }
    }

    fun getFreeVip() {
        viewModelScope.launch { FreeVipLoader(this@DatingUserProfileViewModel).load() }
    }

    /** The users who liked me and the recommended ones: one list, split by the two tabs. */
    fun loadUsers() {
        // Every state the flow emits replaces the previous value, including a loading state that
        // follows a success.
        viewModelScope.launch { userRepository.getMyLikedMeUsers().collect { usersLiveData.value = it } }
    }

    fun reportUser(userId: String, reason: ContentStatus) {
        viewModelScope.launch { userRepository.report(UserActor(userId), reason).collect { reportResult.value = it } }
    }

    /** The blocked list's switch for one user. */
    fun setUserBlocked(userId: String, blocked: Boolean) = blockUser(userId, blocked)

    /** block false unblocks. */
    fun blockUser(userId: String, block: Boolean) {
        // Blocking and unblocking both post to blockResult.
        viewModelScope.launch { userRepository.blockUser(userId, block).collect { blockResult.value = it } }
    }
}
