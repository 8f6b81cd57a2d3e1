/*
 * Shows the tags from DatingStore.loadTags() as toggleable chips and keeps each chip's on/off
 * state in selectedTags, starting from the stored profile's selfTags. Each toggle goes through
 * updateTagView, which records the state and restyles the chip, and is followed by updateTitle and
 * updateNextButton. The Next button is enabled only while exactly nine tags are selected. In edit
 * mode Next patches the profile's interests and Back runs onBackCallback; in signup mode Next
 * stores the interests and posts the Photo step, and Back calls navigateBack.
 */
package app.dating.register

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationSelfTagsItemBinding
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.spacexl.R
import dating.DatingStore
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject

class SelfTagsFragment : BaseBindingFragment<FragmentDatingRegistrationSelfTagsItemBinding>() {

    companion object {
        const val ZERO = 0

        /**
         * The flag is written only when true; with no arguments, readArguments falls back to
         * false, so both paths give the same result.
         */
        fun newInstance(isEditing: Boolean): SelfTagsFragment {
            val fragment = SelfTagsFragment()
            if (isEditing) {
                fragment.arguments = Bundle().apply {
                    putBoolean("intent_is_editing", isEditing)
                }
            }
            return fragment
        }
    }

    private val registrationViewModel by sharedViewModel<NavigationHandler>()
    private val editorViewModel by sharedViewModel<DatingAccountViewModel>()
    private val profileViewModel by inject<DatingStore>()

    /**
     * Maps tag key to selected state. Every rendered tag gets an entry, and deselected tags stay
     * as false, so size alone is not the selection count.
     */
    private val selectedTags = mutableMapOf<String, Boolean>()
    private var isEditing: Boolean = false

    // Callback cho edit mode
    var onBackCallback: (() -> Unit)? = null

    override fun readArguments() {
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }

    override fun initData() {}

    override fun observeData() {}

    override fun onBindingInflated(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onBindingInflated(inflater, container, savedInstanceState)

        val tags = profileViewModel.loadTags()

        // Clear existing views
        binding.flexboxLayout.removeAllViews()

        // Create and add tag views
        tags.forEach { tag ->
            val matching = profileViewModel.userProfile?.selfTags?.find { it == tag.key } != null
            val tagBinding = ViewHobbyTagBinding.inflate(layoutInflater).apply {
                tvTagName.text = tag.displayName

                // Set initial state
                updateTagView(this, tag.key, matching)

                // Add click listener
                llRoot.setOnClickAction {
                    // Reads the map rather than a captured value, so repeated clicks alternate: a
                    // false entry becomes true, then false again.
                    val newSelectedState = !(selectedTags[tag.key] ?: false)
                    updateTagView(this, tag.key, newSelectedState)
                    updateTitle()
                    // The check is exact equality, so selecting a tenth tag disables Next again;
                    // nothing stops selecting more.
                    updateNextButton(getSelectedTagNames().size == 9)
                }
            }
            binding.flexboxLayout.addView(tagBinding.root)
        }

        updateTitle()
        updateNextButton(getSelectedTagNames().size == 9)
    }

    /**
     * Writing the map first keeps the stored state and the visuals in step. This call does not
     * refresh the title or the button, so callers must do that afterwards.
     */
    private fun updateTagView(tagBinding: ViewHobbyTagBinding, tagKey: String, isSelected: Boolean) {
        selectedTags[tagKey] = isSelected

        // Update LinearLayout background
        tagBinding.llRoot.background = ContextCompat.getDrawable(
            baseActivity!!,
            if (isSelected)
                R.drawable.background_ff9900_corner_180dp// View selected background
            else
                R.drawable.background_ffffff_corner_180dp // View unselected background
        )

        // Update TextView style
        tagBinding.tvTagName.apply {
            // Builds from the current typeface, so the font family is kept and only the bold or
            // normal style changes.
            typeface = Typeface.create(
                typeface,
                if (isSelected) Typeface.BOLD else Typeface.NORMAL
            )
            setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        baseActivity!!,
                        if (isSelected)
                            android.R.color.white
                        else
                            R.color.color_979797
                    )
                )
            )
        }
    }

    private fun updateNextButton(isEnabled: Boolean) {
        with(binding) {
            tvBtnNext.apply {
                background = ContextCompat.getDrawable(
                    baseActivity!!,
                    if (isEnabled)
                        R.drawable.background_2e6cb7_corner_180dp
                    else
                        R.drawable.background_eeeeee_corner_180dp
                )
                setTextColor(
                    ContextCompat.getColor(
                        baseActivity!!,
                        if (isEnabled)
                            android.R.color.white
                        else
                            R.color.color_a3a3a3
                    )
                )
                // The left side is the view's property; the right side is the parameter it
                // shadows.
                this.isEnabled = isEnabled
            }
        }
    }

    private fun updateTitle() {
        // The format arguments are the selected count and the fixed target, for example 3 and 9.
        binding.tvTitle.text = hostActivity!!.getString(R.string.dating_self_tags, getSelectedTagNames().size, 9)
    }

    private fun getSelectedTagNames(): List<String> {
        // mutableMapOf keeps insertion order, so names come back in loadTags order, not click
        // order.
        return selectedTags.filterValues { it }.keys.toList()
    }

    override fun setupClickListeners() {
        with(binding) {
            tvBtnNext.setOnClickAction {
                // This local shadows the selectedTags field inside the listener.
                val selectedTags = getSelectedTagNames()
                if (isEditing) {
                    // Edit mode - patch existing profile
                    editorViewModel.patchProfile(interests = selectedTags)
                } else {
                    // Signup mode - continue with flow
                    editorViewModel.interests = selectedTags
                    // postValue delivers the step to observers later on the main thread, not
                    // synchronously.
                    registrationViewModel.step.postValue(NavigationHandler.Step.Photo)
                }
            }
            ivBack.setOnClickAction {
                if (isEditing) {
                    // Edit mode: invoke the back callback
                    onBackCallback?.invoke()
                } else {
                    // Signup mode: Navigate back using registrationViewModel
                    registrationViewModel.navigateBack()
                }
            }
        }
    }

    override fun updateNextButtonText() {
        // The label matches the Next action: a completion label when editing, a continue label
        // during signup.
        binding.tvBtnNext.text = baseActivity!!.getString(if (isEditing) R.string.common_complete else R.string.common_continue)
    }
}
