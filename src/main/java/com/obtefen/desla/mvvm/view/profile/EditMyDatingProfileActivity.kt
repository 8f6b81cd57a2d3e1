/*
 * Edits one part of the dating profile (name, birth date, self tags or intro), chosen by an
 * EditSection passed as the "intent_section" extra. initAdapters builds only the fragment for that
 * section, hooks its back callback to onBackPressedAction and commits it into the shared
 * container, then creates the loading dialog. initObservers shows that dialog while the view
 * model's patch is in progress and leaves the screen once the patch succeeds.
 */
package com.obtefen.desla.mvvm.view.profile

import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.obtefen.desla.R
import com.obtefen.desla.databinding.ActivityEditMyDatingProfileBinding
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import register.DatingBirthDateFragment as BirthDateFragment
import app.dating.register.DatingNameFragment
import app.dating.register.IntroRegistrationFragment
import app.dating.register.SelfTagsFragment
import screen.setStatusBarColors
import app.dating3.DatingAccountViewModel
import app.util.ToastUtils
import screen.finishScreen
import state.ChatState

class EditMyDatingProfileActivity: BaseActivity<ActivityEditMyDatingProfileBinding>() {
    private val viewModel by viewModel<DatingAccountViewModel>()

    private lateinit var nameItemFragment: DatingNameFragment
    private lateinit var birthDateItemFragment: BirthDateFragment
    private lateinit var selfTagsItemFragment: SelfTagsFragment
    private lateinit var introItemFragment: IntroRegistrationFragment
    private lateinit var editDialog: LoadingDialog

    //data
    private var currentSection: EditSection? = null

    /**
     * As an enum, each value is Serializable and can travel in the intent extra read below.
     */
    enum class EditSection {
        Name,
        BirthDate,
        SelfTags,
        Intro
    }

    override fun initViewModels() = intent.run {

        // A missing extra, or one of another type, leaves currentSection null.
        currentSection = getSerializableExtra("intent_section") as? EditSection
    }

    override fun initAdapters() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Only the matching lateinit fragment field is assigned; the other three stay unset, so
        // reading any of them would throw.
        when (currentSection) {
            EditSection.Name -> {
                nameItemFragment = DatingNameFragment.newInstance(true)
                // Each fragment names its back hook differently, but all four branches route it to
                // onBackPressedAction.
                nameItemFragment.backClickListener = {
                    onBackPressedAction()
                }
                // The instance's hash code serves as the fragment tag.
                fragmentTransaction.add(binding.fragmentContainerView.id, nameItemFragment, nameItemFragment.hashCode().toString())
            }
            EditSection.BirthDate -> {
                birthDateItemFragment = BirthDateFragment.newInstance(true)
                birthDateItemFragment.onBackCallback = {
                    onBackPressedAction()
                }
                fragmentTransaction.add(binding.fragmentContainerView.id, birthDateItemFragment, birthDateItemFragment.hashCode().toString())
            }
            EditSection.SelfTags -> {
                selfTagsItemFragment = SelfTagsFragment.newInstance(true)
                selfTagsItemFragment.onBackCallback = {
                    onBackPressedAction()
                }
                fragmentTransaction.add(binding.fragmentContainerView.id, selfTagsItemFragment, selfTagsItemFragment.hashCode().toString())
            }
            EditSection.Intro -> {
                introItemFragment = IntroRegistrationFragment.newInstance(true)
                introItemFragment.onBackClick = {
                    onBackPressedAction()
                }
                fragmentTransaction.add(binding.fragmentContainerView.id, introItemFragment, introItemFragment.hashCode().toString())
            }
            else -> {}
        }
        // With no back-stack entry, the added fragment cannot be popped back off the container.
        fragmentTransaction.disallowAddToBackStack()  // to prohibit return the previous fragment
        fragmentTransaction.commit()

        editDialog = LoadingDialog().apply {
            setFragmentManager(this@EditMyDatingProfileActivity.supportFragmentManager)
        }
    }

    override fun applyStatusBarColor() {
        setStatusBarColors(ContextCompat.getColor(application, android.R.color.white), true, ContextCompat.getColor(application, android.R.color.white), true)
    }

    override fun initObservers() {
        // The dialog is dismissed on every emission, whether the patch succeeded or failed.
        // Loading shows the dialog; a saved change closes the screen, an
        // error keeps the user here with its text.
        viewModel.patchResult.observe(this) { result ->
            when (result) {
                is ChatState.Loading -> editDialog.showLoading()
                is ChatState.Success -> {
                    editDialog.dismissDialogIfShowing()
                    // A successful patch closes the screen instead of returning to a previous
                    // fragment.
                    onBackPressedAction()
                }
                is ChatState.Error -> {
                    editDialog.dismissDialogIfShowing()
                    ToastUtils.show(this, result.message)
                }
                else -> Unit
            }
        }
    }

    /** Back, and each fragment's back callback, close the screen. */
    override fun onBackPressedAction() {
        super.onBackPressedAction()
        finishScreen()
    }
}
