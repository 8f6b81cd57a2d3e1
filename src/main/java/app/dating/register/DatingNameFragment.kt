/*
 * Collects the user's name, either as a registration step or to change an existing profile's name.
 * The "intent_is_editing" argument picks the mode, and readArguments must set isEditing before
 * populateViews and the Next tap read it. When registering, the name is stored in the
 * activity-shared DatingAccountViewModel and the shared step moves to BirthDate. When editing, the
 * name is prefilled from DatingStore and sent with patchProfile. A text watcher enables and
 * restyles the Next button only while the field has text.
 */
package app.dating.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationNameItemBinding
import com.obtefen.spacexl.R
import dating.DatingStore
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler

class DatingNameFragment : BaseBindingFragment<FragmentDatingRegistrationNameItemBinding>() {
    /**
     * Stays false unless readArguments finds the flag set to true.
     */
    private var isEditing = false
    /**
     * Both view models are activity-shared, so the step and name written here are the same objects
     * the other registration fragments read.
     */
    private val registrationViewModel by sharedViewModel<NavigationHandler>()
    private val userInfoViewModel by sharedViewModel<DatingAccountViewModel>()
    private val profileViewModel by inject<DatingStore>()

    /**
     * Set by the host; when it is null, tapping back does nothing.
     */
    var backClickListener: (() -> Unit)? = null

    override fun bindListeners() {
        binding.tvBtnNext.setOnClickAction {
            val name = binding.etName.text.toString()
            // An empty field is ignored, but a name made only of spaces passes this check.
            if (name.isNotEmpty()) {
                if (isEditing) {
                    userInfoViewModel.patchProfile(name)
                } else {
                    userInfoViewModel.name = name
                    // The name is stored before the step changes, so it is already there when the
                    // photo step passes it to signUp.
                    registrationViewModel.step.value = NavigationHandler.Step.BirthDate
                }
            }
        }
        binding.ivBack.setOnClickAction {
            backClickListener?.invoke()
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // ignore
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // ignore
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // For example, typing "A" enables the button with the first drawable and white
                // text, and deleting it back to empty disables it again.
                val hasText = s.isNullOrEmpty().not()
                binding.tvBtnNext.run {
                    background =
                        ContextCompat.getDrawable(
                            baseActivity!!,
                            if (hasText) {
                                R.drawable.background_2e6cb7_corner_180dp
                            } else {
                                R.drawable.background_eeeeee_corner_180dp
                            },
                        )
                    setTextColor(
                        ContextCompat.getColor(
                            baseActivity!!,
                            if (hasText) android.R.color.white else R.color.color_a3a3a3,
                        ),
                    )
                    isEnabled = hasText
                }
            }
        })
    }

    override fun readArguments() {
        // A fragment made with newInstance(false) has no arguments, so the null fallback gives
        // false.
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }

    override fun populateViews() {
        if (isEditing) {
            // If there is no profile or no name, null is set and the field stays empty.
            binding.etName.setText(profileViewModel.userProfile?.name)
        }
        binding.tvBtnNext.text =
            (if (isEditing) R.string.common_complete else R.string.common_continue).let(hostActivity!!::getString)
    }

    override fun onShown() {
        // ignore
    }

    override fun onHidden() {
        // ignore
    }

    companion object {
        fun newInstance(isEditing: Boolean): DatingNameFragment =
            DatingNameFragment().apply {
                // A bundle is attached only for true, because readArguments already treats missing
                // arguments as false.
                if (isEditing) {
                    arguments =
                        Bundle().apply {
                            putBoolean("intent_is_editing", isEditing)
                        }
                }
            }
    }
}
