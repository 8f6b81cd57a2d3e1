/*
 * Intro step, also used to edit an existing intro. The host passes the editing flag through
 * newInstance, and readArguments turns it into isEditing. populateFields then uses that flag to
 * label the button and fills the field with the intro from the profile held in DatingStore. A text
 * watcher enables Next only while the field is non-empty. When Next is pressed with non-empty text
 * in editing mode, the intro goes to patchProfile on the shared DatingAccountViewModel. Back is
 * handed to the onBackClick callback that the host assigns.
 */
package app.dating.register

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler
import dating.DatingStore
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationIntroItemBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

class IntroRegistrationFragment : BaseBindingFragment<FragmentDatingRegistrationIntroItemBinding>() {
    private var isEditing: Boolean = false
    /**
     * The host sets this, and when it is null, tapping Back does nothing.
     */
    var onBackClick: (() -> Unit)? = null
    private val profileViewModel: Lazy<DatingAccountViewModel> = sharedViewModel<DatingAccountViewModel>()
    private val registrationViewModel: Lazy<NavigationHandler> = sharedViewModel<NavigationHandler>()
    /**
     * Injected by Koin rather than scoped as a view model, and used only to read the current
     * profile's intro.
     */
    private val userProfileViewModel: Lazy<DatingStore> = inject<DatingStore>()

    override fun populateFields() {
        // A null profile or intro passes null to setText, which leaves the field empty.
        binding.etIntro.setText(this.userProfileViewModel.value.userProfile?.intro)
        // Editing mode shows the complete label, and registration shows the continue label.
        binding.tvBtnNext.setText(hostActivity!!.getString(if (this.isEditing) com.obtefen.spacexl.R.string.common_complete else com.obtefen.spacexl.R.string.common_continue))
    }

    override fun initObservers() {
    }

    override fun loadData() {
    }

    override fun bindListeners() {
        binding.tvBtnNext.setOnClickAction {
            val intro = binding.etIntro.getText().toString()
            // Empty text is ignored here even if the click gets through, so a blank intro is never
            // patched.
            if (intro.length != 0) {
                if (this.isEditing) {
                    this.profileViewModel.value.patchProfile(intro = intro)
                } else {
                    // Only resolves the shared profile view model; nothing else happens here.
                    this.profileViewModel.value
                }
            }
        }
        binding.ivBack.setOnClickAction {
            this.onBackClick?.invoke()
        }
        binding.etIntro.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or empty text disables Next, and any character enables it. For example,
                // typing "a" switches to the enabled background and white text, and deleting it
                // restores the grey state.
                val canProceed = !charSequence.isNullOrEmpty()
                val viewBinding = binding
                val tvBtnNext = viewBinding.tvBtnNext
                val hostActivity = baseActivity!!
                val bgRes = if (canProceed) com.obtefen.spacexl.R.drawable.background_2e6cb7_corner_180dp else com.obtefen.spacexl.R.drawable.background_eeeeee_corner_180dp
                tvBtnNext.setBackground(ContextCompat.getDrawable(hostActivity, bgRes))
                val nextButton = viewBinding.tvBtnNext
                val hostActivity2 = baseActivity!!
                val colorRes = if (canProceed) android.R.color.white else com.obtefen.spacexl.R.color.color_a3a3a3
                nextButton.setTextColor(ContextCompat.getColor(hostActivity2, colorRes))
                viewBinding.tvBtnNext.setEnabled(canProceed)
            }
        })
    }

    override fun readArguments() {
        // A missing bundle and a missing key both read as false, so a plain constructor call opens
        // the registration variant.
        this.isEditing = getArguments()?.getBoolean("intent_is_editing", false) ?: false
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        /** The intro step; with [isEditing] it edits the intro of the existing profile. */
        fun newInstance(isEditing: Boolean): IntroRegistrationFragment =
            IntroRegistrationFragment().apply {
                // Only true is written, because for false the unset arguments already read back as
                // false in readArguments.
                if (isEditing) {
                    arguments = android.os.Bundle().apply { putBoolean("intent_is_editing", true) }
                }
            }
    }
}
