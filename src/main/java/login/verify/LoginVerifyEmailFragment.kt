/*
 * Collects the user's email for the login flow, sends it through the shared AccountViewModel, and
 * reacts to the shared verifyResult. The next button is enabled only while the email field has
 * text; pressing it records the address in AuthViewModel and then requests the code. An error
 * shows its reason, plus extra buttons for an unknown company domain. A success either flags an
 * address that was never registered, or reveals the character list and moves to the code screen.
 * The back button signs out, and the logoutState observer finishes that by clearing the session
 * and going back.
 */
package login.verify

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.account.AccountViewModel
import app.account.AuthViewModel
import app.dating.ui.DatingCharacterListDialog
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.spacexl.R
import com.obtefen.spacexl.databinding.FragmentLoginVerifyEmailBinding
import com.obtefen.spacexl.mvvm.view.login.LoginActivity
import dialog.LoadingDialog
import app.share.ShareHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import navigation.ChatUtils
import app.model.LoginVerifyError
import base.UserSession
import state.ChatState

class LoginVerifyEmailFragment : BaseBindingFragment<FragmentLoginVerifyEmailBinding>() {

    private val datingConstant by inject<DeslaConstants>()

    private val verifyViewModel by sharedViewModel<AccountViewModel>()

    private val loginState by sharedViewModel<AuthViewModel>()

    private lateinit var navigator: LoadingDialog

    private lateinit var characterListDialog: DatingCharacterListDialog

    override fun setupListeners() = with(binding) {
        ivBack.setOnClickAction {
            verifyViewModel.logout()
        }
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            // Runs on every edit: any text, even one space, enables the button with the first
            // drawable and white text, while empty text disables it with the other drawable and
            // color.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isNotEmpty = s.toString().isNotEmpty()
                binding.tvBtnNext.background = ContextCompat.getDrawable(baseActivity!!, if (isNotEmpty) R.drawable.background_2e6cb7_corner_180dp else R.drawable.background_eeeeee_corner_180dp)
                binding.tvBtnNext.setTextColor(ContextCompat.getColor(baseActivity!!, if (isNotEmpty) android.R.color.white else R.color.color_a3a3a3))
                binding.tvBtnNext.isEnabled = isNotEmpty
            }

            override fun afterTextChanged(s: Editable?) {
                // No-op
            }
        })
        llCharacterList.setOnClickAction {
            characterListDialog.showDialog()
        }
        tvChangeCompany.setOnClickAction {
            // Setting the text to null also fires onTextChanged with empty text, which disables
            // the next button.
            binding.etEmail.text = null
            binding.llVerifyErrorSection.isVisible = false
        }
        tvContactUs.setOnClickAction {
            ShareHelper.share(baseActivity!!, datingConstant.errorText)
        }
        tvBtnNext.setOnClickAction {
            val email = binding.etEmail.text.toString()
            // submitEmail runs before sendEmail, and the code screen later reads the address back
            // from loginState.email.
            if (email.isNotEmpty()) {
                loginState.submitEmail(email)
                baseActivity?.let {
                    ChatUtils.hideKeyboard(it)
                }
                verifyViewModel.sendEmail(email)
            }
        }
    }

    override fun initLoadingDialog() {
        navigator = (baseActivity!! as LoginActivity).getLoadingDialog()
        // The dialog uses this fragment's child fragment manager and has to be built here, before
        // llCharacterList can be tapped.
        characterListDialog = DatingCharacterListDialog().apply {
            setFragmentManager(this@LoginVerifyEmailFragment.childFragmentManager)
        }
    }

    override fun observeViewModel() {
        // Signed out from this page (its back button): nobody is signed in, and the login page shows.
        verifyViewModel.logoutState.observe(viewLifecycleOwner) {
            if (it is ChatState.Success) {
                UserSession.clear()
                loginState.goBack()
            }
        }
        // This is the same verifyResult LiveData that LoginVerifyCodeFragment observes.
        verifyViewModel.verifyResult.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is UiState.Loading -> {
                    navigator.showLoadingDialog()
                }

                is UiState.Error -> {
                    navigator.hideDialog()
                    // The reason shows under the field; the change-company and contact-us buttons
                    // only when no company has the address's domain (Observer).
                    binding.llVerifyErrorSection.isVisible = true
                    binding.tvVerifyErrorMessage.text = state.message
                    binding.llButtonArea.isVisible = state.reason == LoginVerifyError.EmailCompanyNotFound
                }

                is UiState.Success -> {
                    navigator.hideDialog()
                    // An address never registered hides the character list and shows the error
                    // section with whatever message it last held; a registered one shows the list
                    // and moves to the code step.
                    if (!state.data.registeredBefore) {
                        binding.llCharacterList.isVisible = false
                        binding.llVerifyErrorSection.isVisible = true
                    } else {
                        binding.llCharacterList.isVisible = true
                        loginState.navigateToVerifyCode()
                    }
                }
            }
        })
    }

    /**
     * This screen has no code boxes and loads nothing on open, so both hooks are left empty.
     */
    override fun setupCodeInputs() = Unit

    override fun loadData() = Unit
}
