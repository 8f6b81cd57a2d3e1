/*
 * Hosts the three login pages in one container and drives them from the auth state of
 * AuthViewModel. initFragments must run before setListeners and attachFragments, since both use
 * the lateinit fragments. attachFragments adds all three pages and hides two of them, and
 * showFragment later switches which one is visible. A successful account fetch moves the state to
 * LoggedIn, which leads to a dating login for a passed account. A failed fetch clears the accounts
 * and returns to the Login page.
 */
package com.obtefen.spacexl.mvvm.view.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.account.AuthViewModel
import account.MainViewModel
import base.BaseBindingActivity
import com.obtefen.spacexl.R
import com.obtefen.spacexl.databinding.ActivityLoginBinding
import app.dating3.DatingAccountViewModel
import dialog.LoadingDialog
import app.login.LoginFragment
import navigation.ChatUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.request.Request
import login.verify.LoginVerifyCodeFragment
import login.verify.LoginVerifyEmailFragment
import app.model.ReviewStatus
import state.ChatState

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    private val loginViewModel: Request by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private val authViewModel: AuthViewModel by viewModel()
    private val userInfoViewModel: DatingAccountViewModel by viewModel()

    /**
     * Created in initFragments; calling getLoadingDialog before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog

    // region Fragments
    private lateinit var loginFragment: LoginFragment
    private lateinit var loginVerifyEmailFragment: LoginVerifyEmailFragment
    private lateinit var loginVerifyCodeFragment: LoginVerifyCodeFragment
    // endregion Fragments

    override fun initFragments() {
        // Fragments
        loginFragment = LoginFragment()
        loginVerifyEmailFragment = LoginVerifyEmailFragment()
        loginVerifyCodeFragment = LoginVerifyCodeFragment()
        loadingDialog = LoadingDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
    }

    override fun setListeners() {
        // The main login page and the code page both finish by going to the dating login; the
        // email page has no callback here.
        loginFragment.setOnCompleteCallback {
            fetchUserInfo()
        }
        loginVerifyCodeFragment.setOnCompleteCallback {
            fetchUserInfo()
        }
    }

    override fun attachFragments() {
        supportFragmentManager.beginTransaction().run {
            // All three pages share one container and are tagged by their hash codes; with two
            // hidden, only the main login page shows after this commit.
            add(binding.fragmentContainerView.id, loginFragment, "${loginFragment.hashCode()}")
            add(
                binding.fragmentContainerView.id,
                loginVerifyEmailFragment,
                "${loginVerifyEmailFragment.hashCode()}"
            )
            hide(loginVerifyEmailFragment)
            add(
                binding.fragmentContainerView.id,
                loginVerifyCodeFragment,
                "${loginVerifyCodeFragment.hashCode()}"
            )
            hide(loginVerifyCodeFragment)
            // The transaction may commit even after the state was saved, at the cost of being lost
            // if that state is later restored.
            commitAllowingStateLoss()
        }

        // Without stored details, the state is set to Login directly, and the authState observer
        // turns that into showing a page.
        if (baseViewModel().getUserDetail() == null) {
            authViewModel.authState.value = AuthViewModel.AuthState.Login
        } else {
            authViewModel.checkLogin()
        }
    }

    override fun observeData() {
        // A move between the login pages (verification, code, back) shows that page.
        authViewModel.state.observe(this) {
            // Page changes count only while the state is Login, so a page change during LoggedIn
            // or Intro does not swap the visible fragment.
            if (authViewModel.authState.value == AuthViewModel.AuthState.Login) showPage(it)
        }
        authViewModel.authState.observe(this) {
            it?.let {
                onCheckedLoginState(it)
            }
        }
        mainViewModel.userInfoLiveData.observe(this) {
            if (it is ChatState.Loading) return@observe
            // On success the details are stored and the state becomes LoggedIn; any other result
            // clears every account and falls back to Login.
            if (it?.isSucceed == true) {
                mainViewModel.accountRepository.myUserDetailInfo?.let(baseViewModel()::setUserDetail)

                authViewModel.authState.value = AuthViewModel.AuthState.LoggedIn
            } else {
                mainViewModel.clearAllAccount()
                authViewModel.authState.value = AuthViewModel.AuthState.Login
            }
        }
        userInfoViewModel.loginResult.observe(this) {
            if (it is ChatState.Loading) return@observe
            // A host account without a dating account (404) starts the dating verification.
            if (it is ChatState.Error && it.code == 404) return@observe ChatUtils.openDatingVerification(this)
            // Storing isLogined as true makes the LoggedIn branch of onCheckedLoginState call
            // checkLogin next rather than login2 again, so the dating login is not repeated.
            it.content?.copy(isLogined = true)?.let {
                baseViewModel().setLoginResultData(it)
                mainViewModel.accountRepository.myUserDetailInfo?.let(baseViewModel()::setUserDetail)

                authViewModel.checkLogin()
            } ?: run {
                // Without content, all accounts are cleared before the login check.
                mainViewModel.clearAllAccount()
                authViewModel.checkLogin()
            }
        }
    }

    /**
     * Shows what the auth state asks for: the login page the login state names,
     * the dating login of a passed account, or the dating module.
     */
    private fun onCheckedLoginState(state: AuthViewModel.AuthState) {
        when (state) {
            AuthViewModel.AuthState.Intro -> ChatUtils.openHome(this)
            AuthViewModel.AuthState.Login -> showPage(authViewModel.state.value)
            AuthViewModel.AuthState.LoggedIn -> {
                val detail = baseViewModel().getUserDetail()
                // For example, a Passed review with isLogined still null calls fetchUserInfo; once
                // loginResult has stored isLogined as true, the next LoggedIn goes to checkLogin.
                if (detail?.reviewStatus == ReviewStatus.Passed && baseViewModel().getLoginResultData()?.isLogined != true) fetchUserInfo()
                else authViewModel.checkLogin()
            }
        }
    }

    /**
     * VerifyEmail and VerifyCode pick their own pages; any other value, null included, shows the
     * main login page.
     */
    private fun showPage(page: AuthViewModel.State?) = showFragment(
        when (page) {
            AuthViewModel.State.VerifyEmail -> loginVerifyEmailFragment
            AuthViewModel.State.VerifyCode -> loginVerifyCodeFragment
            else -> loginFragment
        }
    )

    override fun handleAuthState() {
        // Returns with nothing done when no auth state has been set yet.
        when (authViewModel.authState.value ?: return) {
            AuthViewModel.AuthState.Intro -> ChatUtils.openHome(this)
            AuthViewModel.AuthState.Login -> {
                authViewModel.authState.value = AuthViewModel.AuthState.Login
            }

            AuthViewModel.AuthState.LoggedIn -> {
                authViewModel.checkLogin()
            }
        }
    }

    private fun fetchUserInfo() {
        var userId = baseViewModel().getUserDetail()?.userId
        if (userId.isNullOrEmpty()) {
            userId = ""
        }
        userInfoViewModel.login2(userId)
    }

    private fun showFragment(targetFragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            // Pages slide in and out on enter and exit; the two zeros leave back-stack pops
            // without animation.
            setCustomAnimations(
                R.anim.anim_right_slide_in,
                R.anim.anim_right_slide_out,
                0,
                0
            )
            // Each of the three fragments is shown or hidden by its type, so exactly one of them
            // is visible after the commit.
            if (targetFragment is LoginFragment) show(loginFragment) else hide(loginFragment)
            if (targetFragment is LoginVerifyEmailFragment) show(loginVerifyEmailFragment) else hide(
                loginVerifyEmailFragment
            )
            if (targetFragment is LoginVerifyCodeFragment) show(loginVerifyCodeFragment) else hide(
                loginVerifyCodeFragment
            )
            commitAllowingStateLoss()
        }
    }

    // region Public
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its result is handled by the userInfoLiveData observer, which sets the auth state.
        mainViewModel.fetchMyInfo()
    }

    // endregion Public

    /**
     * The company email is verified: the account is fetched again (its review has now passed), and
     * its result leads on to the dating login.
     */
    fun navigateToHome() {
        mainViewModel.fetchMyInfo()
    }

    // region Setters & Getters
    fun getLoadingDialog(): LoadingDialog {
        // Returns the dialog created in initFragments, with the fragment manager set at creation.
        return loadingDialog
    }
    // endregion Setters & Getters

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
