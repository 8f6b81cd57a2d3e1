package app.dating3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.BaseViewModel
import app.model.Gender
import app.notify.FrameStyle
import app.repository.UserRepository
import state.ChatState
import app.upload.UploadResult
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import dating.DatingStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.component.get

/**
 * Account ViewModel for Dating.
 *
 * Handles login / signup / profile edit.
 */
class DatingAccountViewModel : BaseViewModel() {
    /**
     * 0L is the value until something assigns a real id.
     */
    var userId = 0L

    var email: String? = null

    var password: String? = null

    var phone: String? = null

    /**
     * Both repositories are resolved from Koin lazily, on the first .value, so building the view
     * model needs no bindings yet.
     */
    val accountRepository: Lazy<UserRepository> = lazy { get() }
    val profileService: Lazy<DatingStore> = lazy { get() }

    val loginResult = MutableLiveData<ChatState<MyDatingUserProfile>>()
    val signupResult = MutableLiveData<ChatState<MyDatingUserProfile>>()
    var countryCode: String = ""
    var gender = Gender.Male
    var interests: List<String> = emptyList()

    /**
     * This is evaluated once, at construction, so it holds the initial empty list. Reassigning
     * interests later never updates selectedTags.
     */
    var selectedTags = interests

    val patchResult = MutableLiveData<ChatState<Unit>>()
    val userListResult = MutableLiveData<ChatState<UploadResult>>()

    fun login(
        email: String,
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled, and collection stops, when the
        // view model is cleared.
        viewModelScope.launch {
            val flow = accountRepository.value.login(
                email = email,
            )
            flow.collect(LoginResultCollector(this@DatingAccountViewModel))
        }
    }

    /**
     * Every field defaults to null, so a caller can patch just the fields it passes. The rest stay
     * null in the Updater.
     */
    fun patchMyDatingProfile(
        nickname: String? = null,
        birthday: Long? = null,
        interests: List<String>? = null,
        hobbies: List<String>? = null,
        bio: String? = null,
        school: String? = null,
        company: String? = null,
        occupation: String? = null,
        accessToken: FrameStyle? = null,
        height: String? = null,
        weight: String? = null,
        education: String? = null,
        income: String? = null,
        smoking: String? = null,
        drinking: String? = null,
        religion: String? = null,
        relationshipStatus: String? = null,
        city: String? = null,
        age: Int? = null,
        distance: Int? = null,
        timestamp: Long? = null,
        tags: List<String>? = null,
    ) {
        // Each call launches its own coroutine, so overlapping patches can deliver results to
        // patchResult in either order.
        viewModelScope.launch {
            val body = DatingPatchMeReqBody(
                updater = DatingPatchMeReqBody.Updater(
                    nickname = nickname,
                    birthday = birthday,
                    interests = interests,
                    hobbies = hobbies,
                    bio = bio,
                    school = school,
                    company = company,
                    accessToken = accessToken?.value,
                    occupation = occupation,
                    height = height,
                    weight = weight,
                    education = education,
                    income = income,
                    smoking = smoking,
                    drinking = drinking,
                    religion = religion,
                    relationshipStatus = relationshipStatus,
                    city = city,
                    age = age,
                    distance = distance,
                    timestamp = timestamp,
                    tags = tags,
                )
            )
            val result = accountRepository.value.patchMyDatingProfile(body)
            result.collect(PatchProfileCollector(this@DatingAccountViewModel))
        }
    }

    /**
     * Posts login results.
     */
    private class LoginResultCollector(
        private val viewModel: DatingAccountViewModel,
    ) : FlowCollector<ChatState<MyDatingUserProfile>> {
        override suspend fun emit(value: ChatState<MyDatingUserProfile>) {
            // Login states go to loginResult in emission order, through .j.
            viewModel.loginResult.setValue(value)
        }
    }

    private class PatchProfileCollector(
        private val viewModel: DatingAccountViewModel,
    ) : FlowCollector<ChatState<Unit>> {
        override suspend fun emit(value: ChatState<Unit>) {
            // Patch states carry no payload, so observers of patchResult react to the state alone.
            viewModel.patchResult.setValue(value)
        }
    }
}
