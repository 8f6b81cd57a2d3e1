/*
 * Builds a sign-up request from the registration answers plus the app id and job of the store's
 * product, sends it through the account repository and posts each ChatState of the returned
 * profile to signupResult.
 */
package app.dating3

import app.model.Gender
import state.ChatState
import com.obtefen.desla.mvvm.model.data.DatingSignupReqBody
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the signup request.
 */
class SignupLoader(
    private val viewModel: DatingAccountViewModel,
    private val username: String,
    private val signupGender: Gender,
    private val appId: String,
    private val birthTimestamp: Long,
    private val interests: List<String>,
    private val medias: List<String>,
    private val workPhoto: String?,
    private val dailyPhoto: String?,
    private val hobbyPhoto: String?,
    private val companyId: String?,
) {
    suspend fun signup() {
        // The constructor's appId is the host user id and goes into appUserId, while the body's
        // appId is the product's own id read here.
        val productAppId = viewModel.profileService.value.product.appId
        val job = viewModel.profileService.value.product.job
        val body = DatingSignupReqBody(
            name = username,
            gender = signupGender,
            appId = productAppId,
            appUserId = appId,
            job = job,
            birthday = birthTimestamp,
            selfTags = interests,
            medias = medias,
            workPhoto = workPhoto,
            dailyPhoto = dailyPhoto,
            hobbyPhoto = hobbyPhoto,
            companyId = companyId,
        )
        val flow = viewModel.accountRepository.value.signup(body)
        // Suspends until the sign-up flow completes, so the caller's coroutine ends only after the
        // last state is posted.
        flow.collect(SignupCollector(viewModel))
    }

    class SignupCollector(
        private val viewModel: DatingAccountViewModel,
    ) : FlowCollector<ChatState<MyDatingUserProfile>> {
        override suspend fun emit(value: ChatState<MyDatingUserProfile>) {
            viewModel.signupResult.setValue(value)
        }
    }
}
