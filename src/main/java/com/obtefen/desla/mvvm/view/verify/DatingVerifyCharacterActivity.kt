/*
 * Runs a two-step verification screen, an email step and then a code step, driven by the ordinal
 * of the verification view model's state. initObservers adds both fragments to one container and
 * then resets the view model. initData observes the state and changes which fragment is visible,
 * or leaves through ChatUtils when the ordinal is 0. The back action uses the same ordinals: 0 and
 * 1 close the screen, and 2 resets the view model.
 */
package com.obtefen.desla.mvvm.view.verify

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import com.obtefen.desla.databinding.ActivityVerifyCharacterBinding
import com.obtefen.spacexl.R
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.ChatUtils
import app.verify.EmailVerifyFragment
import app.verify.VerifyCodeFragment
import app.dating3.DatingUserProfileViewModel
import viewmodel.VerifyViewModel

class DatingVerifyCharacterActivity : BaseActivity<ActivityVerifyCharacterBinding>() {

    private val userViewModel: DatingUserProfileViewModel by viewModel()
    private val verifyViewModel: VerifyViewModel by viewModel()
    lateinit var verifyEmailFragment: EmailVerifyFragment
    lateinit var verifyCodeFragment: VerifyCodeFragment
    lateinit var loadingDialog: LoadingDialog

    override fun initAdapters() {
        verifyEmailFragment = EmailVerifyFragment()
        verifyCodeFragment = VerifyCodeFragment()
        loadingDialog = LoadingDialog().apply {
            setFragmentManager(this@DatingVerifyCharacterActivity.supportFragmentManager)
        }
    }

    override fun initNavigation() {
        verifyEmailFragment.apply {
            onBackCallback = {
                onBackPressedAction()
            }
        }
        verifyCodeFragment.apply {
            onCompleteCallback = {
                ChatUtils.closeActivity(this@DatingVerifyCharacterActivity)
            }
        }
    }

    override fun initData() {
        verifyViewModel.state.observe(this, Observer { state ->
            // Step 0 (Exit): the code was accepted, the registration takes the screen's place.
            if (state?.ordinal == 0) return@Observer ChatUtils.exitVerification(this)
            // A null state gives a null ordinal, so it falls through to the email fragment, as
            // does any ordinal other than 0 or 2.
            if (state?.ordinal == 2) {
                switchFragment(verifyCodeFragment)
            } else {
                switchFragment(verifyEmailFragment)
            }
        })
    }

    /**
     * Shows only the fragment whose type matches and hides the other. For example, passing
     * verifyCodeFragment shows it and hides verifyEmailFragment, and a fragment of any other type
     * hides both. Both must already have been added in initObservers.
     */
    fun switchFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
            if (fragment is EmailVerifyFragment) {
                show(verifyEmailFragment)
            } else {
                hide(verifyEmailFragment)
            }
            if (fragment is VerifyCodeFragment) {
                show(verifyCodeFragment)
            } else {
                hide(verifyCodeFragment)
            }
            // Steps are kept off the back stack, so going back is handled by onBackPressedAction,
            // not by the fragment manager.
            disallowAddToBackStack()
            commit()
        }
    }

    override fun initObservers() {
        supportFragmentManager.beginTransaction().apply {
            // Each tag comes from that instance's hashCode, which gives the two fragments separate
            // tags in the same container.
            add(binding.fragmentContainerView.id, verifyEmailFragment, verifyEmailFragment.hashCode().toString())
            add(binding.fragmentContainerView.id, verifyCodeFragment, verifyCodeFragment.hashCode().toString())
            hide(verifyCodeFragment)
            disallowAddToBackStack()
            commit()
        }
        verifyViewModel.reset()
    }

    override fun initViewModels() {
        ChatUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(application, android.R.color.white),
            true,
            ContextCompat.getColor(application, android.R.color.white),
            true
        )
    }

    override fun onBackPressedAction() {
        when (verifyViewModel.state.value?.ordinal) {
            0, 1 -> {
                ChatUtils.closeActivity(this@DatingVerifyCharacterActivity)
            }
            2 -> {
                // On the code step, back resets the view model instead of closing; a null state or
                // any other ordinal ignores the press.
                verifyViewModel.reset()
            }
            else -> Unit
        }
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
