/*
 * Gender step of registration: the user taps one of two gender options, which recolours both
 * options and enables the Next button. Next saves the chosen gender on the shared
 * DatingAccountViewModel and then moves the shared NavigationHandler step to SelfTags. Back moves
 * the step to BirthDate. Both view models come from Koin's sharedViewModel, so the gender and the
 * step written here live in the activity scope and are not tied to this fragment.
 */
package app.dating.register

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler
import app.model.Gender
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationGenderItemBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenderRegistrationFragment : BaseBindingFragment<FragmentDatingRegistrationGenderItemBinding>() {
    private val registrationViewModel: Lazy<NavigationHandler> = sharedViewModel<NavigationHandler>()
    /**
     * Starts as Male, but Next stays disabled until an option is tapped, so this value is only
     * submitted after the user picks one.
     */
    private var gender: Gender = Gender.Male
    private val profileViewModel: Lazy<DatingAccountViewModel> = sharedViewModel<DatingAccountViewModel>()

    override fun initObservers() {
    }

    override fun populateFields() {
    }

    override fun loadData() {
    }

    override fun readArguments() {
    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initViews(inflater, container, savedInstanceState)
        // Next starts out disabled, and only a tap on either gender option enables it.
        updateNextButton(false)
    }

    override fun bindListeners() {
        binding.tvBtnNext.setOnClickAction {
            val viewModel = profileViewModel.value
            // The gender is saved before the step changes, so the value is already in place when
            // the step moves on.
            viewModel.gender = this.gender
            this.registrationViewModel.value.step.value = NavigationHandler.Step.SelfTags
        }
        binding.ivBack.setOnClickAction {
            this.registrationViewModel.value.step.value = NavigationHandler.Step.BirthDate
        }
        binding.tvMale.setOnClickAction {
            this.gender = Gender.Male
            updateGenderSelection(this)
            updateNextButton(true)
        }
        binding.tvFemale.setOnClickAction {
            this.gender = Gender.Female
            updateGenderSelection(this)
            updateNextButton(true)
        }
    }

    /**
     * Recolours both options from the current gender. The selected one gets the color_ff9900 tint
     * with white text, and the other gets a white tint with color_979797 text. For example, after
     * a tap on Female, tvFemale is tinted and tvMale turns white with grey text.
     */
    private fun updateGenderSelection(fragment: GenderRegistrationFragment) {
        val binding = fragment.binding
        val textView = binding.tvMale
        textView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.baseActivity!!, if (fragment.gender == Gender.Male) com.obtefen.spacexl.R.color.color_ff9900 else android.R.color.white)))
        binding.tvMale.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.baseActivity!!, if (fragment.gender == Gender.Male) android.R.color.white else com.obtefen.spacexl.R.color.color_979797)))
        binding.tvFemale.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.baseActivity!!, if (fragment.gender == Gender.Female) com.obtefen.spacexl.R.color.color_ff9900 else android.R.color.white)))
        binding.tvFemale.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.baseActivity!!, if (fragment.gender != Gender.Female) com.obtefen.spacexl.R.color.color_979797 else android.R.color.white)))
    }

    private fun updateNextButton(enabled: Boolean) {
        val binding = this.binding
        // One flag drives the background, the text colour and the enabled state together, so the
        // button's look matches whether it accepts clicks.
        binding.tvBtnNext.setBackground(ContextCompat.getDrawable(baseActivity!!, if (enabled) com.obtefen.spacexl.R.drawable.background_2e6cb7_corner_180dp else com.obtefen.spacexl.R.drawable.background_eeeeee_corner_180dp))
        binding.tvBtnNext.setTextColor(ContextCompat.getColor(baseActivity!!, if (enabled) android.R.color.white else com.obtefen.spacexl.R.color.color_a3a3a3))
        binding.tvBtnNext.setEnabled(enabled)
    }
}
