/*
 * Shows one dating-profile section as a pickable list and writes the picked value into the
 * profile. The section and editing mode come from the arguments built by newInstance.
 * bindViewContent then sets the title, seeds the fragment's own viewModel.selectedValue from the
 * stored profile, and fills the adapter with every entry of that section's enum. Next or OK copies
 * the selected entry's value into the activity-shared profileEditor through patchProfile, and
 * Clear patches the field with an empty string. The lateinit fields must be set before
 * bindViewContent, updateViewState or any click handler runs.
 */
package app.dating.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dating.adapter.DatingInfoAdapter
import app.dating3.DatingAccountViewModel
import app.dating3.DatingInfoViewModel
import app.dating3.NavigationHandler
import app.notify.AcademicDegree
import app.notify.BloodType
import app.notify.InfoCategory as DatingInfoSection
import app.notify.Drinking
import app.notify.EatingHabit
import app.notify.Fitness
import app.notify.OffDay
import app.notify.Pet
import app.notify.Relation
import app.notify.Smoke
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationDatingInfoItemBinding
import com.obtefen.spacexl.R
import dating.DatingStore
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class DatingInfoFragment :
    BaseBindingFragment<FragmentDatingRegistrationDatingInfoItemBinding>() {

    /**
     * Which profile field this screen edits; every when below branches on it, and reading it
     * before readArguments throws UninitializedPropertyAccessException.
     */
    lateinit var section: DatingInfoSection
    lateinit var datingInfoAdapter: DatingInfoAdapter
    /**
     * When true, close replaces back, the OK/Clear row replaces Next (except for Relation), and
     * closing calls onDismiss instead of navigating.
     */
    var isEditing: Boolean = false
    /**
     * Run on back or close only when isEditing; if it is null, closing in editing mode does
     * nothing.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * navigator and profileEditor are shared with the host activity through Koin, so patches and
     * back navigation reach state that other screens see; viewModel is scoped to this fragment
     * alone.
     */
    private val navigator: NavigationHandler by sharedViewModel()
    private val profileEditor: DatingAccountViewModel by sharedViewModel()
    private val viewModel: DatingInfoViewModel by viewModel()
    /**
     * Read only for userProfile, to seed the current choice.
     */
    private val profileViewModel: DatingStore by inject()

    override fun initAdapter() {
        val viewLifecycleOwner = viewLifecycleOwner
        // The adapter gets the view lifecycle owner and the same viewModel whose selectedValue
        // this fragment seeds, observes and saves.
        datingInfoAdapter = DatingInfoAdapter(viewLifecycleOwner, viewModel)
    }


    override fun bindViewContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.bindViewContent(inflater, container, savedInstanceState)
        // The title depends only on section, and this when is an expression, so every section must
        // map to a string.
        binding.tvTitle.text = coreActivity!!.getString(
            when (section) {
                DatingInfoSection.AcademicDegree -> R.string.dating_info_academic_degree_title
                DatingInfoSection.BloodType -> R.string.dating_info_blood_type_title
                DatingInfoSection.Drinking -> R.string.dating_info_drinking_title
                DatingInfoSection.EatingHabit -> R.string.dating_info_eating_habit_title
                DatingInfoSection.Fitness -> R.string.dating_info_fitness_title
                DatingInfoSection.OffDay -> R.string.dating_info_offday_title
                DatingInfoSection.Pet -> R.string.dating_info_pet_title
                DatingInfoSection.Relation -> R.string.dating_info_relation_title
                DatingInfoSection.Smoking -> R.string.dating_info_smokes_title
            }
        )
        // Null when no profile is stored; the profile-backed branches then seed selectedValue with
        // null, which keeps Next disabled until a pick.
        val selectedItem = profileViewModel.userProfile
        // Each branch first seeds selectedValue with the profile's current value for the section,
        // then returns all entries of the matching enum; for example, Pet seeds selectedItem.pet
        // and lists Pet.values().
        datingInfoAdapter.submitList(
            when (section) {
                DatingInfoSection.AcademicDegree -> {
                    viewModel.selectedValue.value = AcademicDegree.from("")
                    AcademicDegree.values().toList()
                }

                DatingInfoSection.BloodType -> {
                    viewModel.selectedValue.value = selectedItem?.bloodType
                    BloodType.values().toList()
                }

                DatingInfoSection.Drinking -> {
                    viewModel.selectedValue.value = selectedItem?.drink
                    Drinking.values().toList()
                }

                DatingInfoSection.EatingHabit -> {
                    viewModel.selectedValue.value = selectedItem?.foodie
                    EatingHabit.values().toList()
                }

                DatingInfoSection.Fitness -> {
                    viewModel.selectedValue.value = selectedItem?.workout
                    Fitness.values().toList()
                }

                DatingInfoSection.OffDay -> {
                    viewModel.selectedValue.value = selectedItem?.holiday
                    OffDay.values().toList()
                }

                DatingInfoSection.Pet -> {
                    viewModel.selectedValue.value = selectedItem?.pet
                    Pet.values().toList()
                }

                DatingInfoSection.Relation -> {
                    viewModel.selectedValue.value = selectedItem?.findRelation
                    Relation.values().toList()
                }

                DatingInfoSection.Smoking -> {
                    viewModel.selectedValue.value = selectedItem?.smoke
                    Smoke.values().toList()
                }
            }
        )
    }

    override fun bindClickListeners() {
        binding.ivBack.setOnClickAction {
            onCloseRequested()
        }
        binding.ivClose.setOnClickAction {
            onCloseRequested()
        }

        // Local so that Next and OK share it. It patches only the field matching section, passing
        // the selected entry's value, and sends nothing when selectedValue is null.
        fun saveSection() {
            when (section) {
                DatingInfoSection.AcademicDegree -> {}
                DatingInfoSection.BloodType -> {
                    viewModel.selectedValue.value?.let { selectedValue ->
                        profileEditor.patchProfile(
                            bloodType = selectedValue.value
                        )
                    }
                }

                DatingInfoSection.Drinking -> {
                    viewModel.selectedValue.value?.let { selectedDrink ->
                        profileEditor.patchProfile(
                            drink = selectedDrink.value
                        )
                    }
                }

                DatingInfoSection.EatingHabit -> {
                    viewModel.selectedValue.value?.let { selectedEatingHabit ->
                        profileEditor.patchProfile(
                            foodie = selectedEatingHabit.value
                        )
                    }
                }

                DatingInfoSection.Fitness -> {
                    viewModel.selectedValue.value?.let { selectedFitness ->
                        profileEditor.patchProfile(
                            workout = selectedFitness.value
                        )
                    }
                }

                DatingInfoSection.OffDay -> {
                    viewModel.selectedValue.value?.let { selectedOffDay ->
                        profileEditor.patchProfile(
                            offDay = selectedOffDay.value
                        )
                    }
                }

                DatingInfoSection.Pet -> {
                    viewModel.selectedValue.value?.let { selectedPet ->
                        profileEditor.patchProfile(pet = selectedPet.value)
                    }
                }

                DatingInfoSection.Relation -> {
                    viewModel.selectedValue.value?.let { selectedRelation ->
                        profileEditor.patchProfile(findRelation = selectedRelation.value)
                    }
                }

                DatingInfoSection.Smoking -> {
                    viewModel.selectedValue.value?.let { selectedSmoke ->
                        profileEditor.patchProfile(smoke = selectedSmoke.value)
                    }
                }
            }
        }

        binding.tvBtnNext.setOnClickAction {
            saveSection()
        }

        binding.tvBtnOk.setOnClickAction {
            saveSection()
        }

        // Clear writes an empty string into the section's field and does not change selectedValue
        // here.
        binding.tvBtnClear.setOnClickAction {
            when (section) {
                DatingInfoSection.AcademicDegree -> {}
                DatingInfoSection.BloodType -> {
                    profileEditor.patchProfile(bloodType = "")
                }

                DatingInfoSection.Drinking -> {
                    profileEditor.patchProfile(drink = "")
                }

                DatingInfoSection.EatingHabit -> {
                    profileEditor.patchProfile(foodie = "")
                }

                DatingInfoSection.Fitness -> {
                    profileEditor.patchProfile(workout = "")
                }

                DatingInfoSection.OffDay -> {
                    profileEditor.patchProfile(offDay = "")
                }

                DatingInfoSection.Pet -> {
                    profileEditor.patchProfile(pet = "")
                }

                DatingInfoSection.Relation -> {
                    profileEditor.patchProfile(findRelation = "")
                }

                DatingInfoSection.Smoking -> {
                    profileEditor.patchProfile(smoke = "")
                }
            }
        }
    }


    /**
     * Shared by back and close: in editing mode it hands closing to whoever set onDismiss,
     * otherwise the shared navigator goes back.
     */
    private fun onCloseRequested() {
        if (isEditing) {
            onDismiss?.invoke()
        } else {
            navigator.navigateBack()
        }
    }

    /**
     * Worked cases: editing Pet shows close and the OK/Clear row and hides back and Next; editing
     * Relation hides that row and keeps Next; not editing shows only back and Next.
     */
    override fun updateViewState() {
        binding.ivClose.visibility = if (isEditing) View.VISIBLE else View.GONE
        binding.ivBack.visibility = if (isEditing) View.GONE else View.VISIBLE
        val isOtherCase = section != DatingInfoSection.Relation
        binding.llEditingButtons.visibility = if (isEditing && isOtherCase) View.VISIBLE else View.GONE
        binding.tvBtnNext.visibility = if (isEditing && isOtherCase) View.GONE else View.VISIBLE
        binding.rvInfo.space()
        binding.rvInfo.padding(left = 30, top = 20, right = 35, bottom = 35)
        // The adapter is attached here, so initAdapter must already have run.
        binding.rvInfo.adapter = datingInfoAdapter
    }

    override fun observeData() {
        // Next is enabled exactly while a value is selected; observing with the view lifecycle
        // ties the observer to the view.
        viewModel.selectedValue.observe(viewLifecycleOwner) { selected ->
            binding.tvBtnNext.isEnabled = selected != null
        }
    }

    override fun readArguments() {
        // The cast throws if the section argument is missing or of another type, so the fragment
        // must be built with newInstance or an equal bundle; isEditing defaults to false.
        section = arguments?.getSerializable("intent_dating_info_section") as DatingInfoSection
        isEditing = arguments?.getBoolean("intent_is_editing", false) ?: false
    }

    companion object {
        /** The info editor of one [section]; with [isEditing] it saves into the existing profile. */
        fun newInstance(section: DatingInfoSection, isEditing: Boolean): DatingInfoFragment =
            DatingInfoFragment().apply {
                // These keys must match the ones read in readArguments.
                arguments = android.os.Bundle().apply {
                    putSerializable("intent_dating_info_section", section)
                    putBoolean("intent_is_editing", isEditing)
                }
            }
    }
}
