/*
 * Takes a code typed into six fields, submits it and closes the verification flow when it is
 * accepted. setupCodeInputs chains the fields: each field's watcher is given the next field and
 * each key listener the previous one, and the sixth field joins all six and calls verifyMyCode.
 * Two observers on the shared DatingUserProfileViewModel work together. The email-check state
 * supplies the company id kept in pendingMessage, and the code-check state drives the loading
 * dialog; on success it writes that id to DatingStore, exits through the navigator and fires
 * onCompleteCallback. The fields are cleared after each submission and whenever the fragment is
 * hidden.
 */
package app.verify

import android.view.View
import android.widget.EditText
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingVerifyCodeBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.spacexl.R
import dating.DatingStore
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import viewmodel.DatingVerifyViewModel
import app.core.ext.JsonUtils
import app.model.LoginVerifyError
import com.torletia.base.mvvm.model.data.verify.VerifyCodeResBody
import navigation.ChatUtils
import state.ChatState
import app.dating3.DatingUserProfileViewModel
import login.verify.BackspaceFocusListener as CodeKeyListener
import login.verify.CodeInputWatcher as CodeTextWatcher

class VerifyCodeFragment : BaseBindingFragment<FragmentDatingVerifyCodeBinding>() {

    private val viewModel: DatingUserProfileViewModel by sharedViewModel()
    private val navigator: DatingVerifyViewModel by sharedViewModel()

    private val store: DatingStore by inject()

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Holds the companyId from the latest successful email check, or null when that answer had no
     * character; it is copied to store.pendingSync only when a code is accepted.
     */
    var pendingMessage: String? = null

    override fun initLoadingDialog() {
        val activity = getHostActivity() as DatingVerifyCharacterActivity
        // The cast throws if another activity hosts this fragment; the dialog is borrowed from
        // that activity.
        loadingDialog = activity.loadingDialog
    }

    override fun setupListeners() {
        binding.ivBack.setOnClickAction {
            // Back goes through the shared navigator rather than being handled by this fragment.
            navigator.navigateBack()
        }
    }

    override fun observeViewModel() {
        // The email check's answer names the company of the address; an accepted code keeps it for sign-up.
        viewModel.verifyEmailState.observe(viewLifecycleOwner) { state ->
            if (state is ChatState.Success) pendingMessage = state.data.character?.companyId
        }
        // The code check's own state drives the loading dialog; an accepted
        // code keeps the company for sign-up and ends the step, a refused one shows why.
        viewModel.verifyMyCodeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChatState.Loading -> loadingDialog.showLoading()
                is ChatState.Success -> {
                    loadingDialog.dismissDialogIfShowing()
                    activity?.let { ChatUtils.clearNotifications(it) }
                    // If no successful email state was observed, null is written here.
                    store.pendingSync = pendingMessage
                    navigator.exit()
                    // Runs after exit(), so the navigator has already been told the flow is
                    // finished.
                    onCompleteCallback?.invoke()
                }
                is ChatState.Error -> {
                    loadingDialog.dismissDialogIfShowing()
                    // The error message is read as a JSON VerifyCodeResBody; a null message or
                    // malformed JSON both give a null body instead of an exception.
                    val body = state.message?.let {
                        try {
                            JsonUtils.moshi.adapter(VerifyCodeResBody::class.java).fromJson(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val error = LoginVerifyError.Companion.from(body?.error)
                    // The line is shown even when no error maps; its text is then empty.
                    binding.tvVerifyErrorMessage.visibility = View.VISIBLE
                    binding.tvVerifyErrorMessage.text = error?.getContent(requireContext())
                }
                else -> Unit
            }
        }
    }

    override fun setupCodeInputs() = with(binding) {
        etCodeOne.addCodeTextWatcher(etCodeTwo)
        etCodeTwo.addCodeTextWatcher(etCodeThree)
        etCodeThree.addCodeTextWatcher(etCodeFour)
        etCodeFour.addCodeTextWatcher(etCodeFive)
        etCodeFive.addCodeTextWatcher(etCodeSix)

        // Only the last field gets onComplete and no next field, so the submit starts from the
        // sixth box.
        etCodeSix.addCodeTextWatcher(onComplete = onComplete@{
            val fullCode = listOf(
                etCodeOne, etCodeTwo, etCodeThree,
                etCodeFour, etCodeFive, etCodeSix
            ).joinToString("") { it.text.toString() }

            // A blank box shortens the joined code; for example 1, 2, empty, 4, 5, 6 gives
            // "12456", length 5, so nothing is sent.
            if (fullCode.length != 6) return@onComplete

            viewModel.verifyMyCode(fullCode)

            // Clearing right after the request means a refused code has to be typed again from the
            // first box.
            resetCodeInputs()
        })

        // Backspace links run the chain in reverse; the first field has no previous field, so it
        // gets no key listener.
        etCodeTwo.linkBackspaceFocus(etCodeOne)
        etCodeThree.linkBackspaceFocus(etCodeTwo)
        etCodeFour.linkBackspaceFocus(etCodeThree)
        etCodeFive.linkBackspaceFocus(etCodeFour)
        etCodeSix.linkBackspaceFocus(etCodeFive)
    }

    private fun EditText.addCodeTextWatcher(
        nextInput: EditText? = null,
        onComplete: (() -> Unit)? = null,
    ) {
        addTextChangedListener(CodeTextWatcher(nextInput, onComplete, this))
    }

    private fun EditText.linkBackspaceFocus(prev: EditText) {
        this.setOnKeyListener(CodeKeyListener(prev, this))
    }

    private fun resetCodeInputs() = with(binding) {
        // Clear and disable all code fields, then re-enable the first one
        listOf(
            etCodeOne, etCodeTwo, etCodeThree,
            etCodeFour, etCodeFive, etCodeSix
        ).forEach { it.clearCodeField() }

        etCodeOne.isEnabled = true
        // The first field is re-enabled at once, and CodeResetRunnable, given the binding and this
        // fragment, runs on it 500 ms later.
        etCodeOne.postDelayed(CodeResetRunnable(binding, this@VerifyCodeFragment), 500)

        // Hide error
        tvVerifyErrorMessage.visibility = View.GONE
        // Any message from an earlier attempt is hidden, so an old error does not sit beside
        // freshly typed digits.
        tvVerifyErrorMessage.text = null
    }

    private fun EditText.clearCodeField() {
        // The field is disabled first and then emptied; setting the text to null still notifies
        // the CodeInputWatcher attached to it.
        this.isEnabled = false
        this.text = null
    }

    override fun onReleaseResources() {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            // Hiding the step resets it, so returning shows six empty boxes and no stale error.
            resetCodeInputs()
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
