package register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationBirthDateItemBinding
import com.obtefen.spacexl.R
import dating.DatingStore
import dating2.DatingUserUtilsKt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle

/**
 * The birth-date step of the registration wizard (between name and gender), or the birth-date
 * editor of an existing profile when opened with the editing flag. The date is typed as
 * yyyy/MM/dd and kept as epoch seconds at the start of that day in the app's time zone, the form
 * the profile's birthday has.
 */
class DatingBirthDateFragment : BaseBindingFragment<FragmentDatingRegistrationBirthDateItemBinding>() {
    /**
     * False unless newInstance put the flag, which it does only when editing.
     */
    private var isEditing = false
    private val registrationViewModel by sharedViewModel<NavigationHandler>()
    private val userInfoViewModel by sharedViewModel<DatingAccountViewModel>()
    private val profileViewModel by inject<DatingStore>()

    /** Run by back while editing; the registration wizard steps back to the name instead. */
    var onBackCallback: (() -> Unit)? = null

    override fun initViews() {
        // No arguments at all means the registration step, since newInstance leaves them unset
        // there.
        isEditing = arguments?.getBoolean(INTENT_IS_EDITING, false) ?: false
        if (isEditing) {
            // With no loaded profile the field stays empty, so the button starts disabled.
            profileViewModel.userProfile?.let {
                binding.etBirthDate.setText(FORMAT.format(DatingUserUtilsKt.getBirthDate(it)))
            }
        }
        // The button state is set from the current text here, because the watcher fires only on
        // later changes.
        updateNextButton(parseBirthDate(binding.etBirthDate.text?.toString()) != null)
        binding.tvBtnNext.text =
            getString(if (isEditing) R.string.common_complete else R.string.common_continue)
    }

    override fun initListeners() {
        binding.etBirthDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateNextButton(parseBirthDate(s?.toString()) != null)
            }
        })
        binding.tvBtnNext.setOnClickAction {
            // The text is parsed again on click; if the date is not valid, the click does nothing.
            val birthDate = parseBirthDate(binding.etBirthDate.text?.toString()) ?: return@setOnClickAction
            if (isEditing) {
                // Editing patches only the birthday; registration keeps the date in the view model
                // and moves on to the gender step.
                userInfoViewModel.patchProfile(birthday = birthDate)
            } else {
                userInfoViewModel.birthDate = birthDate
                registrationViewModel.step.value = NavigationHandler.Step.Gender
            }
        }
        binding.ivBack.setOnClickAction {
            if (isEditing) {
                onBackCallback?.invoke()
            } else {
                registrationViewModel.step.value = NavigationHandler.Step.Name
            }
        }
    }

    /** Shares the enabled and disabled styling of the name step's button. */
    private fun updateNextButton(enabled: Boolean) {
        val context = binding.root.context
        binding.tvBtnNext.background = ContextCompat.getDrawable(
            context,
            if (enabled) R.drawable.background_2e6cb7_corner_180dp else R.drawable.background_eeeeee_corner_180dp,
        )
        binding.tvBtnNext.setTextColor(
            ContextCompat.getColor(context, if (enabled) android.R.color.white else R.color.color_a3a3a3),
        )
        // Disabled as well as restyled, so clicks are ignored until the date is valid.
        binding.tvBtnNext.isEnabled = enabled
    }

    companion object {
        private const val INTENT_IS_EDITING = "intent_is_editing"
        /**
         * The pattern uses uuuu, not yyyy: under STRICT, yyyy is the year of era and needs an era
         * field, so every parse would fail. STRICT also rejects a day like 2001/02/29 instead of
         * adjusting it.
         */
        private val FORMAT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("uuuu/MM/dd").withResolverStyle(ResolverStyle.STRICT)

        /**
         * The epoch seconds of a typed yyyy/MM/dd date at the start of that day in the app's zone;
         * null for anything else or for a day that has not come yet.
         */
        @JvmStatic
        fun parseBirthDate(text: String?): Long? {
            if (text.isNullOrBlank()) return null
            val date = try {
                // Outer spaces are trimmed; anything else off the pattern, such as "2000/1/05"
                // with a one-digit month, throws and gives null.
                LocalDate.parse(text.trim(), FORMAT)
            } catch (e: DateTimeParseException) {
                return null
            }
            val zone = DatingUserUtilsKt.getZoneId()
            // Today is accepted; it is measured in the same zone as the stored value.
            if (date.isAfter(LocalDate.now(zone))) return null
            // Example: 2000/01/15 in a UTC zone gives 947894400.
            return date.atStartOfDay(zone).toEpochSecond()
        }

        /**
         * Registration leaves arguments null, and initViews reads that as not editing.
         */
        fun newInstance(isEditing: Boolean): DatingBirthDateFragment =
            DatingBirthDateFragment().apply {
                if (isEditing) {
                    arguments = Bundle().apply { putBoolean(INTENT_IS_EDITING, true) }
                }
            }
    }
}
