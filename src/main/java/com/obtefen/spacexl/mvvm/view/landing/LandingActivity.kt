/*
 * Decides where a launch leads: a stored account whose review has passed is refreshed from the
 * server and then logged into its dating account, and any other goes to the login screen. The
 * extras of the launching intent are gathered into a payload, and every path that opens home
 * passes that payload on. Control runs from onCreate through fetchMyInfo to the userInfoLiveData
 * observer. A success there calls login2, and the loginResult observer then opens home or, on a
 * 404, the dating verification.
 */
package com.obtefen.spacexl.mvvm.view.landing

import android.content.Intent
import android.os.Bundle
import account.MainViewModel
import base.BaseBindingActivity
import com.obtefen.spacexl.R
import com.obtefen.spacexl.databinding.ActivityLandingBinding
import com.obtefen.spacexl.mvvm.model.data.notification.DataPayload
import com.obtefen.spacexl.mvvm.view.login.LoginActivity
import app.dating3.DatingAccountViewModel
import app.event.ActivityEvent
import app.event.ActivityEvents
import app.event.sendEvent
import app.model.ReviewStatus
import navigation.ChatUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import transition.ActivityTransition
import state.ChatState

class LandingActivity : BaseBindingActivity<ActivityLandingBinding>() {
    private val mainViewModel: MainViewModel by viewModel()
    private val landingViewModel: DatingAccountViewModel by viewModel()

    /**
     * Stays null when the launch intent carried none of the seven extras; it is set in
     * parseIntentExtras and read by both observers.
     */
    private var payload: DataPayload? = null

    override fun handleAuthState() {

    }

    override fun initView() {
    }

    override fun parseIntentExtras() {
        val event = intent.getStringExtra("event")
        val imageUrl = intent.getStringExtra("imageUrl")
        val postId = intent.getStringExtra("post_id")
        val chatId = intent.getStringExtra("chat_id")
        val userId = intent.getStringExtra("user_id")
        val name = intent.getStringExtra("name")
        val deslaChatId = intent.getStringExtra("desla_chat_id")

        // Null only when all seven extras are absent; an intent with only chat_id, for example,
        // gives a payload whose other six fields are null.
        payload =
            if (event == null && imageUrl == null && postId == null && chatId == null && userId == null && name == null && deslaChatId == null) null
            else DataPayload(
                event = event,
                imageUrl = imageUrl,
                postId = postId,
                chatId = chatId,
                userId = userId,
                name = name,
                deslaChatId = deslaChatId,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The end-of-splash event is sent only when this activity is not the root of its task,
        // that is, when another activity already sits below it.
        if (!isTaskRoot) {
            ActivityEvents.instance sendEvent ActivityEvent.OnEndSplashScreen
        }

        // The stored details go into the base view model before any request starts, so
        // fetchUserInfo can later read the user id from there.
        val userInfo = mainViewModel.accountRepository.myUserDetailInfo
        baseViewModel().setUserDetail(userInfo)

        // Navigate
        if (userInfo?.reviewStatus == ReviewStatus.Passed) {
            // The outcome of this refresh arrives in the userInfoLiveData observer in observeData.
            mainViewModel.fetchMyInfo()
        } else {
            navigateToLogin()
        }
    }

    override fun observeData() {
        mainViewModel.userInfoLiveData.observe(this) { response ->
            if (response is ChatState.Loading) return@observe
            // Only a success goes on to the dating login; a failure or a null response opens home
            // with whatever details are stored.
            if (response?.isSucceed == true) {
                fetchUserInfo()
            } else {
                mainViewModel.accountRepository.myUserDetailInfo?.let(baseViewModel()::setUserDetail)

                ChatUtils.openHome(
                    this,
                    shouldStartNewTask = true,
                    payload
                )
            }
        }
        landingViewModel.loginResult.observe(this) {
            if (it is ChatState.Loading) return@observe
            // A host account without a dating account (404) starts the dating verification.
            if (it is ChatState.Error && it.code == 404) return@observe ChatUtils.openDatingVerification(this)
            // The content is stored with isLogined set to true, and home opens either way; without
            // content, only the stored user details are copied again.
            it.content?.copy(isLogined = true)?.let {
                baseViewModel().setLoginResultData(it)
                mainViewModel.accountRepository.myUserDetailInfo?.let(baseViewModel()::setUserDetail)

                ChatUtils.openHome(
                    this,
                    shouldStartNewTask = true,
                    payload
                )
            } ?: run {
                mainViewModel.accountRepository.myUserDetailInfo?.let(baseViewModel()::setUserDetail)

                ChatUtils.openHome(
                    this,
                    shouldStartNewTask = true,
                    payload
                )
            }
        }
    }

    private fun fetchUserInfo() {
        // Reads the id from the detail that onCreate placed in the base view model.
        val userId = baseViewModel().getUserDetail()?.userId ?: ""
        landingViewModel.login2(userId)
    }

    private fun navigateToLogin() {
        ActivityTransition.startWithAnim(
            this,
            Intent(this, LoginActivity::class.java),
            R.anim.anim_right_slide_in,
            R.anim.anim_right_slide_out
        )
        ChatUtils.finishTask(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
