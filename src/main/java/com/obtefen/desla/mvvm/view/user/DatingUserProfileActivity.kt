/*
 * Shows another dating user's profile, received as a parcelable intent extra, and lets the viewer
 * report or block that user. The BaseActivity hooks split the work: initToolbar reads the profile,
 * initAdapters builds the three dialogs, initNavigation wires the buttons and dialog callbacks,
 * initData closes the screen when a report or block result arrives, and onCreate fills the views
 * from the stored profile. The options button opens a report-or-block menu. That menu opens either
 * a reason picker or a block confirmation, and each of those calls the view model with the
 * profile's userId.
 */
package com.obtefen.desla.mvvm.view.user

import screen.loadImageResource as loadImageRes
import screen.onScreenClick as clickDebounced
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.obtefen.desla.databinding.ActivityDatingUserProfileBinding
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.spacexl.R

import app.dating.PhotoClickListener
import app.dating.adapter.MatchingUserPhotoAdapter
import app.dating.ui.CommonDialog
import navigation.DatingNavigator
import dialog.ReportContentDialog
import dialog.ReportUserDialog
import app.ui.base.BaseActivity
import screen.finishScreen
import screen.setStatusBarColors as setStatusBarColor
import dating.DatingStore
import dating.profile.getAge
import dating.profile.getAllMedias
import dating.profile.getDisplayDistance
import dating.profile.getJobType
import dating.profile.getZodiacSign
import dating.profile.hasPersonalInfo
import app.dating3.DatingUserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DatingUserProfileActivity : BaseActivity<ActivityDatingUserProfileBinding>() {
    companion object {
        /**
         * Key under which the caller puts the DatingUserProfile parcelable; initToolbar reads it
         * back with the same key.
         */
        const val INTENT_DATING_PROFILE = "intent_dating_user_profile"
    }

    /**
     * Resolved through Koin on first use, which is the hobby tag lookup in onCreate.
     */
    private val datingStore by inject<DatingStore>()

    /**
     * All three dialogs are created in initAdapters and wired in initNavigation. Because they are
     * lateinit, reading any of them before initAdapters has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmBlockUserDialog: CommonDialog
    lateinit var reportContentDialog: ReportContentDialog
    lateinit var reportUserDialog: ReportUserDialog
    val viewModel by viewModel<DatingUserProfileViewModel>()
    /**
     * Null until initToolbar reads the intent extra. The bindings in onCreate all use safe calls,
     * so a missing extra leaves the texts null and the optional rows hidden.
     */
    var userProfile: DatingUserProfile? = null

    override fun initNavigation() {
        with(binding) {
            ivBack.clickDebounced {
                onBackPressedAction()
            }
            ivOptions.clickDebounced {
                reportUserDialog.showDialog()
            }
        }
        reportUserDialog.onReportUser = {
            reportContentDialog.showDialog()
        }
        reportUserDialog.onBlockUser = {
            confirmBlockUserDialog.showDialog()
        }
        // This callback and the block confirmation below send nothing when the profile or its
        // userId is null.
        reportContentDialog.onReasonSelected = {
            userProfile?.userId?.let { userId ->
                viewModel.reportUser(userId, it)
            }
        }
        confirmBlockUserDialog.positiveAction = {
            userProfile?.userId?.let { userId ->
                viewModel.blockUser(userId, true)
            }
        }
    }

    override fun initViewModels() {
        setStatusBarColor(
            ContextCompat.getColor(application, android.R.color.white),
            true,
            ContextCompat.getColor(application, android.R.color.white),
            true,
        )
    }

    /**
     * Any emitted value closes the screen, whatever it holds. A finished report or block therefore
     * leaves the profile through the same path as the back button.
     */
    override fun initData() {
        viewModel.reportResult.observe(this) {
            onBackPressedAction()
        }
        viewModel.blockResult.observe(this) {
            onBackPressedAction()
        }
    }

    override fun initObservers() {
        with(binding) {
            vp2Photos.apply {
                // Turns off touch swiping between photos.
                isUserInputEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured once after super.onCreate returns, so the views show whatever initToolbar has
        // stored by that point.
        val profile = userProfile
        with(binding) {
            // region Media
            val userPhotoAdapter = MatchingUserPhotoAdapter(
                PhotoClickListener(this@DatingUserProfileActivity, profile)
            )
            this.vp2Photos.adapter = userPhotoAdapter
            userPhotoAdapter.submitList(profile?.getAllMedias())

            // Hiển thị đúng số lượng indicator tương ứng media
            val mediaCount = profile?.getAllMedias()?.size ?: 0
            // For example, a profile with three media gets three indicators, while a null profile
            // or null media list gets zero.
            datingPhotoIndicatorView.rebuildIndicators(mediaCount)
            // endregion

            // region Hobby
            // Remove old views
            flexboxLayout.removeAllViews()

            // Each tag key is matched against datingStore.loadTags(), which is called again for
            // every tag. An unknown key still adds a chip, but with an empty label.
            profile?.selfTags?.forEach {
                val _binding = ViewHobbyTagBinding.inflate(layoutInflater)
                _binding.tvTagName.text =
                    datingStore.loadTags()
                        .find { tag ->
                            tag.key == it
                        }?.displayName.orEmpty()
                _binding.tvTagName.setTextColor(
                    ContextCompat.getColor(this@DatingUserProfileActivity, R.color.color_2e6cb7)
                )
                _binding.llRoot.background = ContextCompat.getDrawable(
                    this@DatingUserProfileActivity,
                    R.drawable.background_ffffff_border_1dp_2e6cb7_corner_180dp
                )

                flexboxLayout.addView(_binding.root)
            }
            // endregion

            // region User profile
            tvUserName.text = profile?.name
            tvUserAge.text = profile?.getAge(this@DatingUserProfileActivity)
            tvUserZodiacSign.text =
                profile?.getZodiacSign()?.getDisplayName(this@DatingUserProfileActivity)
            // isNullOrEmpty is true for a null result, so the job row is hidden both when there is
            // no profile and when the job type is empty.
            llUserJob.isVisible = !profile?.getJobType(this@DatingUserProfileActivity).isNullOrEmpty()
            // When the character or its image is null, the elvis branch loads the default work
            // icon instead.
            profile?.character?.img?.let { img ->
                ivIconWork.loadImageUrl(img)
            } ?: run {
                ivIconWork.loadImageRes(R.drawable.icon_work_outline)
            }
            tvUserJob.text = profile?.getJobType(this@DatingUserProfileActivity)

            tvUserDistance.text =
                profile?.getDisplayDistance(this@DatingUserProfileActivity)
            // Each row from here on is shown only when its field is non-null, but its text is set
            // either way.
            llDistance.isVisible = profile?.distance != null
            tvRelationship.text = profile?.findRelation?.getTitle(this@DatingUserProfileActivity)
            llSearchRelationship.isVisible = profile?.findRelation != null
            llUserIntro.isVisible = profile?.intro != null
            tvUserIntro.text = profile?.intro
            // endregion

            // region Personal info
            llPersonalInfo.isVisible = profile?.hasPersonalInfo() == true
            tvPet.text = profile?.pet?.getTitle(this@DatingUserProfileActivity)
            llPet.isVisible = profile?.pet != null
            tvBloodType.text = profile?.bloodType?.getTitle(this@DatingUserProfileActivity)
            llBloodType.isVisible = profile?.bloodType != null
            tvFitness.text = profile?.workout?.getTitle(this@DatingUserProfileActivity)
            llFitness.isVisible = profile?.workout != null
            tvSmoking.text = profile?.smoke?.getTitle(this@DatingUserProfileActivity)
            llSmoking.isVisible = profile?.smoke != null
            tvDrinking.text = profile?.drink?.getTitle(this@DatingUserProfileActivity)
            llDrinking.isVisible = profile?.drink != null
            tvOffDay.text = profile?.holiday?.getTitle(this@DatingUserProfileActivity)
            llOffDay.isVisible = profile?.holiday != null
            tvEatingHabit.text = profile?.foodie?.getTitle(this@DatingUserProfileActivity)
            llEatingHabit.isVisible = profile?.foodie != null
            // endregion
        }
    }

    /**
     * Reached from the back arrow and from both view model results, so every exit from this screen
     * runs the task-root check first.
     */
    override fun onBackPressedAction() {
        // Opened as the only screen of the task: go to the home screen first
        if (isTaskRoot) {
            DatingNavigator.openHome(this)
        }
        finishScreen()
    }

    override fun initAdapters() {
        reportUserDialog = ReportUserDialog().apply {
            setFragmentManager(this@DatingUserProfileActivity.supportFragmentManager)
        }
        confirmBlockUserDialog = CommonDialog().apply {
            setFragmentManager(this@DatingUserProfileActivity.supportFragmentManager)
            // The confirmation has a title and no message. Its positive button runs the blockUser
            // callback that initNavigation assigns.
            configure(
                this@DatingUserProfileActivity,
                R.string.confirm_report_user_title,
                null,
                R.string.common_ok,
                R.string.common_cancel
            )
        }
        reportContentDialog = ReportContentDialog().apply {
            setFragmentManager(this@DatingUserProfileActivity.supportFragmentManager)
        }
    }

    override fun initToolbar() {
        // If the extra is missing, userProfile stays null and onCreate shows an empty profile.
        userProfile = intent.getParcelableExtra(INTENT_DATING_PROFILE)
    }
}
