package app.dating3

import android.content.Context
import android.net.Uri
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

    var workPhoto: String? = null

    var dailyPhoto: String? = null

    var hobbyPhoto: String? = null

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

    /** Set after each patch the server took; the photo page then reloads the profile. */
    val livePatchProfileSuccess = MutableLiveData<Unit>()
    val profileResult = MutableLiveData<ChatState<MyDatingUserProfile>>()

    /** The nickname typed in the registration's name step. */
    var name: String = ""

    /** The registration's birth date (epoch seconds) and photos, gathered step by step. */
    var birthDate: Long = 0L
    var medias: List<String> = emptyList()

    /** The tags chosen in the registration's self-tags step. */
    val selfTags: List<String> get() = interests
    val userListResult = MutableLiveData<ChatState<UploadResult>>()

    fun login(
        email: String,
    ) {
        // The coroutine runs in viewModelScope, so it is cancelled, and collection stops, when the
        // view model is cleared.
        viewModelScope.launch {
            val flow = accountRepository.value.login(
                email,
            )
            flow.collect(LoginResultCollector(this@DatingAccountViewModel))
        }
    }

    /**
     * Every field defaults to null, so a caller can patch just the fields it passes. The rest stay
     * null in the Updater.
     */
    fun patchProfile(
        name: String? = null,
        birthday: Long? = null,
        interests: List<String>? = null,
        media: List<String>? = null,
        workPhotos: String? = null,
        dailyPhotos: String? = null,
        hobbyPhotos: String? = null,
        frameStyle: FrameStyle? = null,
        intro: String? = null,
        findRelation: String? = null,
        pet: String? = null,
        workout: String? = null,
        smoke: String? = null,
        drink: String? = null,
        offDay: String? = null,
        foodie: String? = null,
        bloodType: String? = null,
    ) {
        // Each call launches its own coroutine, so overlapping patches can deliver results to
        // patchResult in either order.
        viewModelScope.launch {
            val body = DatingPatchMeReqBody(
                updater = DatingPatchMeReqBody.Updater(
                    name = name,
                    birthday = birthday,
                    selfTags = interests,
                    medias = media,
                    workPhoto = workPhotos,
                    dailyPhoto = dailyPhotos,
                    hobbyPhoto = hobbyPhotos,
                    cardFrame = frameStyle?.value,
                    intro = intro,
                    findRelation = findRelation,
                    pet = pet,
                    workout = workout,
                    smoke = smoke,
                    drink = drink,
                    holiday = offDay,
                    foodie = foodie,
                    bloodType = bloodType,
                )
            )
            val result = accountRepository.value.patchMyDatingProfile(body)
            result.collect(PatchProfileCollector(this@DatingAccountViewModel))
        }
    }

    /** The dating login of the signed-in host user (its host user id), after the host "me" refresh. */
    fun login2(userId: String) = login(userId)

    /** The dating profile again from the server (after a patch). */
    fun getProfile() {
        viewModelScope.launch { accountRepository.value.getMe().collect { profileResult.setValue(it) } }
    }

    /**
     * The last step of the registration: the answers of the earlier steps become the dating
     * account of this host user (the signed message, the sign-up, then the push token).
     */
    fun signUp(
        appUserId: String,
        name: String,
        gender: Gender,
        birthDate: Long,
        selfTags: List<String>,
        medias: List<String>,
        workPhoto: String?,
        dailyPhoto: String?,
        hobbyPhoto: String?,
        companyId: String?,
    ) {
        viewModelScope.launch {
            SignupLoader(this@DatingAccountViewModel, name, gender, appUserId, birthDate, selfTags, medias, workPhoto, dailyPhoto, hobbyPhoto, companyId).signup()
        }
    }

    /** One picked image to the upload endpoint; each state goes to userListResult. */
    fun uploadImage(context: Context, uri: Uri) {
        viewModelScope.launch { ImageUploader(this@DatingAccountViewModel, context, uri).upload() }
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
            if (value is ChatState.Success) viewModel.livePatchProfileSuccess.setValue(Unit)
        }
    }
}
