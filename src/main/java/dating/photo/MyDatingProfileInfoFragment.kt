/*
 * Builds the tab's rows in code. For each row it keeps the value TextView together with a function
 * that turns the stored profile into that row's text. updateProfileInfo runs every such function
 * over DatingStore.userProfile. The rows list is filled in onCreateView, so a refresh before then
 * writes nothing because the list is still empty. Refreshes come from onViewCreated, onResume,
 * being shown again, and each Success posted to the shared account view model's profileResult.
 */
package dating.photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dating3.DatingAccountViewModel
import app.notify.InfoCategory
import app.notify.TitledValue
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile
import com.obtefen.desla.mvvm.view.profile.EditMyDatingInfoActivity
import com.obtefen.desla.mvvm.view.profile.EditMyDatingProfileActivity
import com.obtefen.desla.mvvm.view.profile.EditMyDatingProfileActivity.EditSection
import com.obtefen.spacexl.R
import dating.DatingStore
import dating2.DatingUserUtilsKt
import java.io.Serializable
import java.time.Instant
import java.time.format.DateTimeFormatter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import state.ChatState

/**
 * The "profile info" tab of MyDatingProfileActivity: one row per part of my dating profile (name,
 * birthday, tags, intro, then the personal-info sections; education is never saved, so it has no
 * row) with its current value. A row opens its editor: EditMyDatingProfileActivity for the first
 * four, EditMyDatingInfoActivity for the others. The values come from the stored profile again
 * whenever the tab is shown and when a fresh profile arrives (getProfile).
 */
class MyDatingProfileInfoFragment : Fragment() {
    /**
     * Resolved lazily by Koin on first access; only its userProfile is read, on every refresh.
     */
    private val profileViewModel: DatingStore by inject()
    /**
     * Scoped to the host activity, so this fragment sees the profileResult that other screens of
     * that activity post.
     */
    private val accountViewModel: DatingAccountViewModel by sharedViewModel()
    /**
     * Value views paired with their renderers, in display order; a renderer gets null when no
     * profile is stored and then yields an empty string.
     */
    private val rows = mutableListOf<Pair<TextView, (MyDatingUserProfile?) -> String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Adds one item with the title above the value view. A tap opens the editor class with the
        // section under the extra key intent_section; Serializable lets both EditSection and
        // InfoCategory values travel as that extra.
        fun row(title: String, section: Serializable, editor: Class<*>, value: (MyDatingUserProfile?) -> String) {
            val valueView = TextView(requireContext())
            val item = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = title })
                addView(valueView)
                setOnClickListener { startActivity(Intent(context, editor).putExtra("intent_section", section)) }
            }
            list.addView(item)
            // Keeping the view with its renderer lets refreshes change only the text without
            // rebuilding any row.
            rows += valueView to value
        }
        // The first four rows share this editor and differ only in the section they pass.
        val edit = EditMyDatingProfileActivity::class.java
        row(getString(R.string.my_dating_profile_name_title), EditSection.Name, edit) { it?.name.orEmpty() }
        // Epoch seconds become a local date in DatingUserUtilsKt.getZoneId() and are printed as
        // yyyy/MM/dd; with a UTC zone, birthday 0 shows 1970/01/01.
        row(getString(R.string.my_dating_profile_birthday_title), EditSection.BirthDate, edit) { profile ->
            profile?.let { DATE.format(Instant.ofEpochSecond(it.birthday).atZone(DatingUserUtilsKt.getZoneId())) }.orEmpty()
        }
        // Missing tags give an empty string, and tags ["a", "b"] give "a, b".
        row(getString(R.string.my_dating_profile_self_tags_title), EditSection.SelfTags, edit) { it?.selfTags.orEmpty().joinToString(", ") }
        row(getString(R.string.my_dating_profile_intro_title), EditSection.Intro, edit) { it?.intro.orEmpty() }
        val info = EditMyDatingInfoActivity::class.java
        // These rows show the chosen value's own title text; an unset value leaves the row empty.
        row(getString(R.string.dating_info_relation_title), InfoCategory.Relation, info) { title(it?.findRelation) }
        row(getString(R.string.dating_info_pet_title), InfoCategory.Pet, info) { title(it?.pet) }
        row(getString(R.string.dating_info_fitness_title), InfoCategory.Fitness, info) { title(it?.workout) }
        row(getString(R.string.dating_info_smokes_title), InfoCategory.Smoking, info) { title(it?.smoke) }
        row(getString(R.string.dating_info_drinking_title), InfoCategory.Drinking, info) { title(it?.drink) }
        row(getString(R.string.dating_info_offday_title), InfoCategory.OffDay, info) { title(it?.holiday) }
        row(getString(R.string.dating_info_eating_habit_title), InfoCategory.EatingHabit, info) { title(it?.foodie) }
        row(getString(R.string.dating_info_blood_type_title), InfoCategory.BloodType, info) { title(it?.bloodType) }
        // A ScrollView holds a single child, so all rows sit inside the one vertical list.
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh profile (after a patch) shows in the rows.
        accountViewModel.profileResult.observe(viewLifecycleOwner) { state ->
            if (state is ChatState.Success) updateProfileInfo()
        }
        // Fills the rows at once, before any fresh profile arrives; the observer above is tied to
        // the view's lifecycle and stops with it.
        updateProfileInfo()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from an editor activity resumes this fragment, so edits saved to the stored
        // profile show up here.
        updateProfileInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing a fragment does not resume it, so becoming visible needs its own
        // refresh.
        if (!hidden) updateProfileInfo()
    }

    /** Every row shows its value of the stored profile. */
    fun updateProfileInfo() {
        val profile = profileViewModel.userProfile
        rows.forEach { (view, value) -> view.text = value(profile) }
    }

    /**
     * Uses the value's getTitle with this fragment's context; a null value gives an empty string.
     */
    private fun title(value: TitledValue?): String = value?.getTitle(requireContext()).orEmpty()

    companion object {
        const val ZERO_VALUE = 0
        // A DateTimeFormatter is immutable, so one shared instance serves every row and refresh.
        private val DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}
