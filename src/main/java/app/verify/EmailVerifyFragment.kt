/*
 * Collects a work email, submits it for checking and moves on to the code step once it is
 * accepted. Typing into etEmail runs a watcher that enables and restyles the next button. Tapping
 * that button stores the address on the shared DatingVerifyViewModel and calls verifyEmail on the
 * shared DatingUserProfileViewModel. observeViewModel watches verifyResult: a success calls
 * goToCode on the navigator, while a failure shows the message from verifyError and, for one
 * particular refusal, reveals a section offering to change company or contact support. Both view
 * models come from sharedViewModel, so the activity's other screens see the same instances.
 */
package app.verify

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingFragment
import app.dating.ui.DatingCharacterListDialog
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.databinding.FragmentDatingVerifyEmailBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.spacexl.R
import dialog.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import viewmodel.DatingVerifyViewModel
import app.dating3.DatingUserProfileViewModel
import app.share.ShareHelper
import navigation.ChatUtils

class EmailVerifyFragment : BaseBindingFragment<FragmentDatingVerifyEmailBinding>() {

    private val viewModel: DatingUserProfileViewModel by sharedViewModel()
    private val navigator: DatingVerifyViewModel by sharedViewModel()
    private val deslaConstants: DeslaConstants by inject()

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var characterListDialog: DatingCharacterListDialog
    /**
     * Set by the host; while it is null, the back arrow does nothing.
     */
    var onBackCallback: (() -> Unit)? = null

    override fun initLoadingDialog() {
        // The cast throws if any other activity hosts this fragment, and the loading dialog is
        // taken from that activity rather than created here.
        val activity = getHostActivity() as DatingVerifyCharacterActivity
        loadingDialog = activity.loadingDialog
        characterListDialog = DatingCharacterListDialog().apply {
            // The picker is shown through this fragment's child manager, so it is tied to this
            // fragment's lifecycle.
            hostFragmentManager = this@EmailVerifyFragment.childFragmentManager
        }
    }

    override fun observeViewModel() {
        viewModel.verifyResult.observe(viewLifecycleOwner) { success ->
            if (success) {
                // The verify screen swaps its steps itself (observing
                // VerifyViewModel.state), so the code step is reached through the shared model.
                navigator.goToCode()
            } else {
                // The view model sets verifyError before verifyResult, so the refusal's message is
                // already there and is queued once per failure.
                viewModel.verifyError.value.let { message ->
                    if (!message.isNullOrEmpty()) {
                        queuePopup(message)
                        // Only the refusal whose text equals the email_verify_error string opens
                        // the change-company and contact section; other refusals only get the
                        // popup. The match is on the text itself, so it holds only while the view
                        // model reports exactly that string.
                        if (message == getString(R.string.email_verify_error)) {
                            binding.llVerifyErrorSection.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun setupListeners() = with(binding) {
        ivBack.setOnClickAction {
            onBackCallback?.invoke()
        }

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Any character, even a lone space, counts as input; clearing the field to ""
                // greys the button and disables it again.
                val isNextEnabled = s.toString().isNotEmpty()

                binding.tvBtnNext.background =
                    ContextCompat.getDrawable(
                        getHostActivity()!!,
                        if (isNextEnabled) R.drawable.background_2e6cb7_corner_180dp
                        else R.drawable.background_eeeeee_corner_180dp
                    )

                binding.tvBtnNext.setTextColor(
                    ContextCompat.getColor(
                        getHostActivity()!!,
                        if (isNextEnabled) android.R.color.white else R.color.color_a3a3a3
                    )
                )


                binding.tvBtnNext.isEnabled = isNextEnabled
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        llCharacterList.setOnClickAction {
            characterListDialog.showSafely()
        }

        tvChangeCompany.setOnClickAction {
            // Setting the text to null runs the watcher above with an empty string, which greys
            // and disables the next button.
            etEmail.text = null
            llVerifyErrorSection.visibility = View.GONE
        }

        tvContactUs.setOnClickAction {
            ShareHelper.startContact(
                getHostActivity()!!,
                deslaConstants.getErrorText()
            )
        }

        tvBtnNext.setOnClickAction {
            val email = etEmail.text.toString()
            // Blank input stops here as well, so no empty address reaches the navigator or the
            // request.
            if (email.isEmpty()) return@setOnClickAction

            // The address is stored on the shared navigator before the request starts, so it is
            // already set when a success moves on to the code step.
            navigator.email = email

            getHostActivity()?.let {
                ChatUtils.hideKeyboard(it)
            }

            viewModel.verifyEmail(email)
        }
    }

    override fun onReleaseResources() {
    }

    override fun setupCodeInputs() {
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
