/*
 * Runs the six-box code entry of the login flow. setupCodeInputs chains each box to the next, and
 * gives the sixth a callback that joins all six and passes the code to the shared
 * AccountViewModel. Results come back through verifyResult. That observer toggles the loading
 * dialog, shows errors and fills in company and email details. On a positive result it stores the
 * user ID and moves to home. resetCodeInputs is the common reset used after a submit, an error, a
 * resend and when the page is hidden.
 */
package login.verify

import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.AccountViewModel
import app.account.AuthViewModel
import app.ui.base.BaseBindingFragment
import com.obtefen.spacexl.databinding.FragmentLoginVerifyCodeBinding
import com.obtefen.spacexl.mvvm.view.login.LoginActivity
import dialog.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import dating.DatingStore
import login.verify.FocusFirstCodeRunnable as ResetFocusRunnable
import login.verify.BackspaceFocusListener as BackspaceKeyListener

class LoginVerifyCodeFragment : BaseBindingFragment<FragmentLoginVerifyCodeBinding>() {

    private val verifyViewModel by sharedViewModel<AccountViewModel>()

    private val loginState by sharedViewModel<AuthViewModel>()

    private val datingStore by inject<DatingStore>()

    private lateinit var navigator: LoadingDialog

    private lateinit var codeCompleteAction: () -> Unit

    private lateinit var lastCode: String

    /**
     * Attaches a CodeInputWatcher built from the following box, the optional callback and the box
     * itself; the sixth box passes no next box, and the other five pass no callback.
     */
    private fun bindCodeInput(
        current: EditText,
        next: EditText? = null,
        onComplete: (() -> Unit)? = null
    ) {
        current.addTextChangedListener(
            CodeInputWatcher(
                next,
                onComplete,
                current,
            )
        )
    }

    private fun resetField(editText: EditText) {
        editText.isEnabled = false
        editText.text = null
    }

    private fun resetCodeInputs() = with(binding) {
        resetField(etCodeOne)
        resetField(etCodeTwo)
        resetField(etCodeThree)
        resetField(etCodeFour)
        resetField(etCodeFive)
        resetField(etCodeSix)
        // Every box was just disabled and emptied, and only the first is enabled again, so entry
        // has to start over from box one.
        etCodeOne.isEnabled = true
        etCodeOne.postDelayed(ResetFocusRunnable(binding, this@LoginVerifyCodeFragment), 500)
        tvVerifyErrorMessage.isVisible = false
        tvVerifyErrorMessage.text = null
    }

    private fun bindBackspaceNavigation(current: EditText, previous: EditText) {
        current.setOnKeyListener(BackspaceKeyListener(previous, current))
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickAction {
            loginState.goBack()
        }
    }

    override fun setupCodeInputs() {
        bindCodeInput(binding.etCodeOne, binding.etCodeTwo)
        bindCodeInput(binding.etCodeTwo, binding.etCodeThree)
        bindCodeInput(binding.etCodeThree, binding.etCodeFour)
        bindCodeInput(binding.etCodeFour, binding.etCodeFive)
        bindCodeInput(binding.etCodeFive, binding.etCodeSix)
        // Joins the six boxes in order and verifies only when the joined length is exactly 6; for
        // example 1, 2, 3, 4, 5 and an empty sixth box give "12345", length 5, so nothing is sent.
        bindCodeInput(binding.etCodeSix, onComplete = {
            val code = listOf(
                binding.etCodeOne,
                binding.etCodeTwo,
                binding.etCodeThree,
                binding.etCodeFour,
                binding.etCodeFive,
                binding.etCodeSix
            ).joinToString("") { editText ->
                editText.text
            }
            if (code.length == 6) {
                verifyViewModel.verifyCode(code)
                // Clearing straight after the request leaves the boxes empty while the result
                // loads.
                resetCodeInputs()
            }
        })
        // Boxes two to six each get a key listener given the box before them; box one gets none,
        // as nothing precedes it.
        bindBackspaceNavigation(binding.etCodeTwo, binding.etCodeOne)
        bindBackspaceNavigation(binding.etCodeThree, binding.etCodeTwo)
        bindBackspaceNavigation(binding.etCodeFour, binding.etCodeThree)
        bindBackspaceNavigation(binding.etCodeFive, binding.etCodeFour)
        bindBackspaceNavigation(binding.etCodeSix, binding.etCodeFive)
    }

    override fun observeViewModel() {
        // LiveData hands a new observer its latest value, and LoginVerifyEmailFragment observes
        // this same verifyResult, so the first value seen here can be the email step's result.
        verifyViewModel.verifyResult.observe(viewLifecycleOwner, Observer { state ->

            when (state) {
                is UiState.Loading -> {
                    navigator.showLoadingDialog()
                }

                is UiState.Error -> {
                    navigator.hideDialog()
                    // The reset also hides any earlier message; the new one is shown only when
                    // non-empty, so an error without text leaves the area hidden.
                    resetCodeInputs()
                    if (!state.message.isNullOrEmpty()) {
                        binding.tvVerifyErrorMessage.isVisible = true
                        binding.tvVerifyErrorMessage.text = state.message
                    }

                }

                is UiState.Success -> {
                    navigator.hideDialog()
                    // A success whose data is false only hides the dialog and does nothing else.
                    // A code sent for the email step: the boxes start empty, and its company and
                    // the address show here.
                    state.data.company?.let {
                        resetCodeInputs()
                        binding.tvCompanyName.text = it.nameSimple
                        binding.ivCompanyImage.load(it.img)
                    }
                    // The address shown is the one AuthViewModel holds, which the email page sets
                    // through submitEmail.
                    binding.tvEmail.text = loginState.email
                    // The coroutine runs in the fragment's lifecycleScope, so home is not opened
                    // if the fragment is destroyed within the 1,000 ms delay.
                    if (state.data.toBoolean) {

                            datingStore.userID = state.data.userId

                            lifecycleScope.launch {
                                delay(1_000)
                                (requireActivity() as LoginActivity).navigateToHome()
                            }
                    }
                }
            }
        })
        // Any resend result, whatever its value, clears the boxes and re-enables only the first.
        verifyViewModel.resendResult.observe(viewLifecycleOwner, Observer {
            resetCodeInputs()
        })
    }

    override fun initLoadingDialog() {
        // This must run before observeViewModel, since the observers use navigator and it is lateinit.
        navigator = (baseActivity!! as LoginActivity).getLoadingDialog()
    }

    /**
     * Hiding the page clears the code, so a partly typed code does not show when it comes back.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            resetCodeInputs()
        }
    }

    /**
     * Nothing is fetched when the page opens; data arrives only through the observers.
     */
    override fun loadData() = Unit
}
