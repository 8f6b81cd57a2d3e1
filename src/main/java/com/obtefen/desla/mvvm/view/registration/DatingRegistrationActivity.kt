/*
 * Runs a five-step dating sign-up, with the name, birth date, gender, self tags and photo steps
 * each in its own fragment. Each fragment is created once, added to one container, and swapped in
 * by showing it and hiding the other four. NavigationHandler's navigationEvent picks the step to
 * show. DatingAccountViewModel's signupResult drives a loading dialog and, on success, opens the
 * dating home and closes this screen. The fragment and dialog fields are lateinit, so initAdapters
 * must run before the other init methods read them.
 */
package com.obtefen.desla.mvvm.view.registration

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import com.obtefen.desla.databinding.ActivityDatingRegistrationBinding
import com.obtefen.spacexl.R
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import register.DatingBirthDateFragment
import app.dating.register.DatingNameFragment
import app.dating.register.DatingPhotoFragment
import app.dating.register.GenderRegistrationFragment
import app.dating.register.SelfTagsFragment
import navigation.ChatUtils
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler
import navigation.DatingNavigator
import state.ChatState
import state.ChatState.Loading
import app.util.ToastUtils

class DatingRegistrationActivity : BaseActivity<ActivityDatingRegistrationBinding>() {
    /**
     * Koin supplies both view models. This one is only read for navigationEvent; userViewModel is
     * only read for signupResult.
     */
    private val registrationViewModel by viewModel<NavigationHandler>()
    private val userViewModel by viewModel<DatingAccountViewModel>()
    private lateinit var nameItemFragment: DatingNameFragment
    private lateinit var birthDateItemFragment: DatingBirthDateFragment
    private lateinit var genderItemFragment: GenderRegistrationFragment
    private lateinit var selfTagsItemFragment: SelfTagsFragment
    private lateinit var photoItemFragment: DatingPhotoFragment
    /**
     * Progress dialog shown while signupResult is Loading; initAdapters ties it to this activity's
     * supportFragmentManager.
     */
    private lateinit var dialog: LoadingDialog

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Binds no view model here; it only passes white as both colors to
     * ChatUtils.setSystemBarColors, along with the two true flags.
     */
    override fun initViewModels() {
        ChatUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(application, android.R.color.white),
            true,
            ContextCompat.getColor(application, android.R.color.white),
            true
        )
    }

    /**
     * Builds every step fragment and the dialog once; each later method works on these same
     * instances, and reading a field before this runs throws UninitializedPropertyAccessException.
     */
    override fun initAdapters() {
        nameItemFragment =
            DatingNameFragment.newInstance(false)
        birthDateItemFragment =
            DatingBirthDateFragment.newInstance(false)
        genderItemFragment = GenderRegistrationFragment()
        selfTagsItemFragment =
            SelfTagsFragment.newInstance(false)
        photoItemFragment = DatingPhotoFragment()
        dialog = LoadingDialog().apply {
            setFragmentManager(this@DatingRegistrationActivity.supportFragmentManager)
        }
    }

    // Adds every step fragment to the container; only the name step stays visible
    override fun initObservers() {
        // Each fragment is tagged with its own hashCode as a string, and the transaction stays off
        // the back stack, so pressing back never pops a step.
        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, nameItemFragment, nameItemFragment.hashCode().toString())
            add(binding.fragmentContainerView.id, birthDateItemFragment, birthDateItemFragment.hashCode().toString())
            hide(birthDateItemFragment)
            add(binding.fragmentContainerView.id, genderItemFragment, genderItemFragment.hashCode().toString())
            hide(genderItemFragment)
            add(binding.fragmentContainerView.id, selfTagsItemFragment, selfTagsItemFragment.hashCode().toString())
            hide(selfTagsItemFragment)
            add(binding.fragmentContainerView.id, photoItemFragment, photoItemFragment.hashCode().toString())
            hide(photoItemFragment)
        }.disallowAddToBackStack().commit()
    }

    override fun initData() {
        // Each Step value maps to exactly one fragment, and showFragment then makes that fragment
        // the only visible one.
        registrationViewModel.navigationEvent.observe(
            this,
            Observer { step ->
                when (step) {
                    NavigationHandler.Step.Name -> showFragment(nameItemFragment)
                    NavigationHandler.Step.BirthDate -> showFragment(birthDateItemFragment)
                    NavigationHandler.Step.Gender -> showFragment(genderItemFragment)
                    NavigationHandler.Step.SelfTags -> showFragment(selfTagsItemFragment)
                    NavigationHandler.Step.Photo -> showFragment(photoItemFragment)
                }
            }
        )

        userViewModel.signupResult.observe(
            this,
            Observer { value ->
                if (value is Loading) {
                    // The title is set before showDialog, so the dialog opens with the sending
                    // text.
                    dialog.title = R.string.common_sending
                    dialog.showDialog()
                } else {
                    // Every state other than Loading closes the dialog first, including states
                    // that are neither Success nor Error.
                    dialog.dismiss()
                    // A signed-up user goes to the dating home, an error shows its text.
                    if (value is ChatState.Success) {
                        DatingNavigator.openHome(this)
                        ChatUtils.finish(this)
                    } else if (value is ChatState.Error) {
                        ToastUtils.show(this, value.message)
                    }
                }
            }
        )
    }

    override fun initNavigation() {
        // Only the name step's back button is wired here; it leaves registration through
        // onBackPressedAction.
        nameItemFragment.backClickListener = {
            onBackPressedAction()
        }
    }

    /**
     * Chooses by class, not by instance: each of the five stored fragments is shown when the
     * argument is of its type and hidden otherwise, all in one commit. For example, passing
     * genderItemFragment shows gender and hides name, birth date, self tags and photo, while a
     * Fragment of any other class hides all five.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            if (fragment is DatingNameFragment) {
                show(nameItemFragment)
            } else hide(nameItemFragment)
            if (fragment is DatingBirthDateFragment) {
                show(birthDateItemFragment)
            } else hide(birthDateItemFragment)
            if (fragment is GenderRegistrationFragment) {
                show(genderItemFragment)
            } else hide(genderItemFragment)
            if (fragment is SelfTagsFragment) {
                show(selfTagsItemFragment)
            } else hide(selfTagsItemFragment)
            if (fragment is DatingPhotoFragment) {
                show(photoItemFragment)
            } else hide(photoItemFragment)
        }.disallowAddToBackStack().commit()
    }
}
