/*
 * Edits one section of the dating profile, named by an InfoCategory passed as the "intent_section"
 * extra, by hosting a single DatingInfoFragment. initViewModels reads the extra, initAdapters adds
 * the fragment and creates the loading dialog, initNavigation wires the fragment's dismiss, and
 * initObservers follows the view model's patch result. Each later step uses fields set by the
 * earlier ones.
 */
package com.obtefen.desla.mvvm.view.profile

import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.obtefen.desla.R
import com.obtefen.desla.databinding.ActivityEditMyDatingProfileBinding
import dialog.LoadingDialog
import app.notify.InfoCategory
import navigation.ProfileNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dating.register.DatingInfoFragment
import screen.finishScreen
import screen.setStatusBarColors
import app.dating3.DatingAccountViewModel
import app.util.ToastUtils
import state.ChatState

class EditMyDatingInfoActivity: BaseActivity<ActivityEditMyDatingProfileBinding>() {
    private val viewModel by viewModel<DatingAccountViewModel>()
    private lateinit var fragment: DatingInfoFragment
    private lateinit var editDialog: LoadingDialog

    //data
    private var datingInfoSection: InfoCategory? = null

    override fun initViewModels() = intent.run {
        // as? gives null when the extra is missing or of another type.
        datingInfoSection = getSerializableExtra("intent_section") as? InfoCategory
    }

    override fun initAdapters() {
        // nothing to show
        if (datingInfoSection == null) onBackPressedAction()

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragment = DatingInfoFragment.newInstance(datingInfoSection!!, true)
        // The instance's hash code serves as a tag that differs per fragment.
        fragmentTransaction.add(binding.fragmentContainerView.id, fragment, fragment.hashCode().toString())

        // With no back-stack entry, the added fragment cannot be popped back off the container.
        fragmentTransaction.disallowAddToBackStack()  // to prohibit return the previous fragment
        fragmentTransaction.commit()

        editDialog = LoadingDialog().apply {
            setFragmentManager(this@EditMyDatingInfoActivity.supportFragmentManager)
        }
    }

    override fun initNavigation() {
        // Dismissing the fragment leaves the screen the same way Back does.
        fragment.onDismiss = {
            onBackPressedAction()
        }
    }

    override fun applyStatusBarColor() {
        setStatusBarColors(ContextCompat.getColor(application, android.R.color.white), true, ContextCompat.getColor(application, android.R.color.white), true)
    }

    override fun initObservers() {
        // Loading shows the dialog; a saved change closes the screen, an error
        // keeps the user here with its text.
        viewModel.patchResult.observe(this) { result ->
            when (result) {
                is ChatState.Loading -> editDialog.showLoading()
                is ChatState.Success -> {
                    editDialog.dismissDialogIfShowing()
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

    override fun onBackPressedAction() {
        // As task root, nothing lies beneath this screen, so the main screen is opened first and
        // finishing does not leave the task empty.
        if (isTaskRoot) {
            ProfileNavigator.navigateToMain(this)
        }
        finishScreen()
    }
}
