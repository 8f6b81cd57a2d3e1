package app.dating.ui

import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.dating3.DatingFilterViewModel
import app.dating3.DatingFilterViewModel.AgeFilter
import app.dating3.DatingFilterViewModel.DistanceFilter
import app.dating3.DatingFilterViewModel.GenderPreference
import app.dating3.DatingUserProfileViewModel
import app.repository.UserRepository
import app.ui.base.BaseActivity
import app.ui.base.BaseBindingDialogFragment
import com.github.guilhe.views.SeekBarRangedView
import com.obtefen.desla.databinding.DialogDatingFilterBinding
import com.obtefen.desla.databinding.ViewFilterTagBinding
import com.obtefen.desla.mvvm.model.data.DatingPatchMeReqBody
import com.obtefen.spacexl.R
import dating.DatingStore
import job.JobTitle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.inject
import state.ChatState

/**
 * The match filter: the preferred gender, the age range, the distance and the jobs to see.
 * Every change of the range, the distance or the jobs asks the server how many users the filter
 * lets through (FilterObserver shows it as one of four result texts); "complete" stores the
 * filter in the dating profile (prefer_gender, age_min, age_max, match_distance, dislike_jobs)
 * and closes. Age, distance and jobs are premium: for other users those controls are locked, and a
 * tap on them opens the premium screen (NotifyActivity*Action, ToggleTagAction).
 */
class DatingFilterDialog : BaseBindingDialogFragment<DialogDatingFilterBinding>() {

    lateinit var viewModel: DatingFilterViewModel
    private lateinit var userViewModel: DatingUserProfileViewModel
    private val store by inject<DatingStore>()
    private val userRepository by inject<UserRepository>()

    /** Set while showContent puts the stored filter into the controls, which asks for that count once at its end. */
    private var restoring = false

    /** Whether the age, distance and job filters may be changed (a premium user). */
    private val isPremium: Boolean
        get() = store.shouldShowPaywall()

    override val hostActivity: BaseActivity<*>?
        get() = activity as? BaseActivity<*>

    override fun getDialogStyle(): Int = STYLE_NO_FRAME

    override fun initViewModel() {
        // Both come from the host activity's store, so the filter state is shared with the
        // activity's screens and outlives this dialog. This throws when the host is not a
        // BaseActivity.
        viewModel = hostActivity!!.getViewModel()
        userViewModel = hostActivity!!.getViewModel()
    }

    override fun setupViews() = with(binding) {
        // The age slider spans 18 to 60 and the distance slider 0 to 100 km; a distance of 0 is
        // read as 1 km.
        sbrvAge.minValue = MIN_AGE.toFloat()
        sbrvAge.maxValue = MAX_AGE.toFloat()
        sbDistance.max = MAX_DISTANCE_KM
    }

    override fun setupListeners() = with(binding) {
        tvMale.setOnClickAction { viewModel.genderState.value = GenderPreference.Male }
        tvFemale.setOnClickAction { viewModel.genderState.value = GenderPreference.Female }
        tvAnyone.setOnClickAction { viewModel.genderState.value = GenderPreference.Anyone }

        sbrvAge.setOnSeekBarRangedChangeListener(object : SeekBarRangedView.OnSeekBarRangedChangeListener {
            // onChanged ends a drag, and only then is the server asked. It is skipped while
            // restoring, because showContent asks once itself.
            override fun onChanged(view: SeekBarRangedView, minValue: Float, maxValue: Float) {
                setAgeRange(minValue, maxValue)
                if (!restoring) applyFilters()
            }

            // While dragging, only the age state and its label follow; no request is sent per
            // step.
            override fun onChanging(view: SeekBarRangedView, minValue: Float, maxValue: Float) =
                setAgeRange(minValue, maxValue)
        })
        sbDistance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so a programmatic progress change from showContent also lands
            // here.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // At least 1 km: a zero limit would let nobody through.
                viewModel.distanceState.value = DistanceFilter(maxOf(progress, 1) * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            // This needs no restoring guard, because setting progress in code never fires
            // onStopTrackingTouch.
            override fun onStopTrackingTouch(seekBar: SeekBar) = applyFilters()
        })

        tvAnyJob.setOnClickAction {
            if (isPremium) {
                // This marks every job as chosen; filterFlags is keyed by the job's value.
                JobTitle.values().forEach { viewModel.filterFlags[it.value] = true }
                // All tags are rebuilt so that each one shows its new state.
                populateJobs(this@DatingFilterDialog)
                updateAnyJobState(true)
                applyFilters()
            } else {
                NotifyActivityRetryAction(false, this@DatingFilterDialog).invoke()
            }
        }
        llAge.setOnClickAction { NotifyActivityAction(isPremium, this@DatingFilterDialog).invoke() }
        llDistance.setOnClickAction { NotifyActivityOnceAction(isPremium, this@DatingFilterDialog).invoke() }
        tvComplete.setOnClickAction { saveFilters() }
    }

    override fun observeViewModel() {
        val owner = hostActivity!!
        // kind tells FilterObserver which of the two it observes. With the activity as owner,
        // these observers stay registered until the activity is destroyed, not when the dialog
        // closes.
        viewModel.genderState.observe(owner, FilterObserver(this, 0))
        userViewModel.filteredUsersResult.observe(owner, FilterObserver(this, 1))
        // The distance in km with one decimal.
        viewModel.distanceState.observe(owner, Observer { state ->
            state ?: return@Observer
            // state.value is in metres; 25000 gives 25f.
            binding.tvDistance.text = owner.getString(R.string.dating_filter_distance, state.value / 1000f)
        })
        viewModel.ageRangeState.observe(owner, Observer { range ->
            range ?: return@Observer
            binding.tvAgeRange.text = owner.getString(R.string.dating_filter_age_range, range.first.value, range.second.value)
        })
    }

    /**
     * Every showing starts from the filter stored in the dating profile: the whole age range, the
     * largest distance and every job where the profile has none.
     */
    override fun showContent() = with(binding) {
        val profile = store.userProfile
        // The stored range is clamped into 18..60, and the maximum never falls below the minimum.
        // For example, ageMin 16 and ageMax 15 become 18 and 18.
        val minAge = (profile?.ageMin ?: MIN_AGE).coerceIn(MIN_AGE, MAX_AGE)
        val maxAge = (profile?.ageMax ?: MAX_AGE).coerceIn(minAge, MAX_AGE)
        // matchDistance is in metres; this turns it into whole km within 1..100. For example, 2500
        // gives 2, 0 gives 1 and 250000 gives 100.
        val distanceKm = ((profile?.matchDistance ?: (MAX_DISTANCE_KM * 1000L)) / 1000L).toInt().coerceIn(1, MAX_DISTANCE_KM)
        val dislikeJobs = profile?.dislikeJobs.orEmpty()

        restoring = true
        // A gender already chosen in this activity is kept; the profile's stored gender is not
        // read here.
        if (viewModel.genderState.value == null) viewModel.genderState.value = GenderPreference.Anyone
        sbrvAge.selectedMaxValue = maxAge.toFloat()
        sbrvAge.selectedMinValue = minAge.toFloat()
        // The age state is set directly, so the final applyFilters reads these values whatever the
        // slider reports.
        setAgeRange(minAge.toFloat(), maxAge.toFloat())
        sbDistance.progress = distanceKm
        // This is set directly because onProgressChanged does not fire when the progress already
        // equals distanceKm.
        viewModel.distanceState.value = DistanceFilter(distanceKm * 1000L)
        // A job is chosen unless the profile lists it as disliked; a profile with no dislikes
        // chooses every job.
        JobTitle.values().forEach { viewModel.filterFlags[it.value] = it !in dislikeJobs }

        val enabled = isPremium
        // The sliders move only while isPremium is true; otherwise they still show the stored
        // values.
        sbrvAge.isEnabled = enabled
        sbDistance.isEnabled = enabled
        populateJobs(this@DatingFilterDialog)
        updateAnyJobState(isAllJobsSelected())
        // restoring is cleared before the request, so each showing sends exactly one count
        // request.
        restoring = false
        applyFilters()
    }

    private fun setAgeRange(minValue: Float, maxValue: Float) {
        // Fractional slider values are truncated, so 25.9 gives 25.
        viewModel.ageRangeState.value = Pair(AgeFilter(minValue.toInt()), AgeFilter(maxValue.toInt()))
    }

    /** Asks the server for the number of users the current age range and distance let through. */
    fun applyFilters() {
        // Only place, age and distance are sent; gender and jobs are not. A missing age range or
        // distance goes as null.
        val ageRange = viewModel.ageRangeState.value
        userViewModel.getFilteredUsers(
            store.filterLatitude,
            store.filterLongitude,
            ageRange?.first?.value,
            ageRange?.second?.value,
            viewModel.distanceState.value?.value,
        )
    }

    /**
     * A job missing from the map counts as not chosen.
     */
    fun isAllJobsSelected(): Boolean = JobTitle.values().all { viewModel.filterFlags[it.value] == true }

    fun updateAnyJobState(isAllSelected: Boolean) = styleTextView(binding.tvAnyJob, isAllSelected)

    /** A chosen option: white text on blue; otherwise blue text on white with a blue border. */
    fun styleTextView(textView: TextView, isSelected: Boolean) {
        // Without a host activity nothing is restyled.
        val activity = hostActivity ?: return
        textView.setBackgroundResource(
            if (isSelected) R.drawable.background_2e6cb7_corner_180dp
            else R.drawable.background_ffffff_border_1dp_2e6cb7_corner_180dp
        )
        textView.setTextColor(activity.getColor(if (isSelected) android.R.color.white else R.color.color_2e6cb7))
    }

    fun styleTagView(tagBinding: ViewFilterTagBinding, isSelected: Boolean) {
        val activity = hostActivity ?: return
        tagBinding.llRoot.setBackgroundResource(
            if (isSelected) R.drawable.background_2e6cb7_corner_180dp
            else R.drawable.background_ffffff_border_1dp_2e6cb7_corner_180dp
        )
        tagBinding.tvName.setTextColor(activity.getColor(if (isSelected) android.R.color.white else R.color.color_2e6cb7))
    }

    /** Stores the filter in the dating profile; the dialog closes once the server took it. */
    private fun saveFilters() {
        // Nothing is sent when the dialog is no longer attached to a BaseActivity.
        val activity = hostActivity ?: return
        val ageRange = viewModel.ageRangeState.value
        val updater = DatingPatchMeReqBody.Updater(
            preferGender = viewModel.genderState.value?.name?.lowercase(),
            ageMin = ageRange?.first?.value,
            ageMax = ageRange?.second?.value,
            matchDistance = viewModel.distanceState.value?.value,
            dislikeJobs = JobTitle.values().filter { viewModel.filterFlags[it.value] != true }.map { it.value },
        )
        // This runs in the activity's scope, so collecting goes on while the activity lives, even
        // after the dialog is gone.
        activity.lifecycleScope.launch {
            userRepository.patchMyDatingProfile(DatingPatchMeReqBody(updater)).collect { state ->
                if (state is ChatState.Success) {
                    // Without a local profile nothing is kept. Only age, distance and jobs are
                    // copied into it.
                    store.userProfile = store.userProfile?.copy(
                        ageMin = updater.ageMin,
                        ageMax = updater.ageMax,
                        matchDistance = updater.matchDistance,
                        dislikeJobs = JobTitle.values().filter { it.value in updater.dislikeJobs.orEmpty() },
                    )
                    dismissDialogIfShowing()
                }
            }
        }
    }

    companion object {
        /**
         * Ages are in years; the distance is in km but stored in metres.
         */
        const val MIN_AGE = 18
        const val MAX_AGE = 60
        const val MAX_DISTANCE_KM = 100

        /** One tag per job, styled by whether it is chosen; a tap toggles it (ToggleTagAction). */
        @JvmStatic
        fun populateJobs(dialog: DatingFilterDialog) {
            // Each call clears the tags and inflates all of them again, one per JobTitle, in enum
            // order.
            val activity = dialog.hostActivity ?: return
            val flJobs = dialog.binding.flJobs
            flJobs.removeAllViews()
            val enabled = dialog.isPremium
            for (job in JobTitle.values()) {
                val tagBinding = ViewFilterTagBinding.inflate(activity.layoutInflater, flJobs, false)
                tagBinding.tvName.text = job.getDisplayName(activity)
                dialog.styleTagView(tagBinding, dialog.viewModel.filterFlags[job.value] == true)
                // enabled is read once per build, so a change in isPremium shows only after the
                // next populateJobs.
                val toggle = ToggleTagAction(enabled, dialog, job, tagBinding)
                // setOnClickAction is used with the dialog as receiver, as in setupListeners.
                with(dialog) { tagBinding.root.setOnClickAction { toggle.invoke() } }
                flJobs.addView(tagBinding.root)
            }
        }
    }
}
