/*
 * An Android activity that hosts the dating chat list, with header buttons for back, profile,
 * premium and filter, plus dialogs for location permission, filtering and match success.
 * initAdapters creates the fragment and dialogs that initNavigation, initObservers and the event
 * callbacks later read, so it must run before them or the lateinit fields throw. On every start it
 * asks for location permission. Cancelling the permission dialog loads matching users for the
 * coordinates held in profileViewModel. Each successful batch of matching users replaces the
 * single pending WorkManager reminder with one timed to fire when that batch expires.
 */
package com.obtefen.desla.mvvm.view.main

import screen.loadImageResource as loadImageRes
import screen.onScreenClick as clickDebounced
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.obtefen.desla.databinding.ActivityDatingMainBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.view.profile.MyDatingProfileActivity
import com.obtefen.spacexl.R
import dating.DatingStore
import app.dating.ui.CommonDialog
import app.dating.ui.DatingFilterDialog
import app.dating.ui.DatingMatchSuccessDialog
import app.dating3.DatingUserProfileViewModel
import app.event2.GeneralFlowBus
import app.event2.IdleEvent
import listener.MainEvents
import listener.MainEventsRegistry
import navigation.ProfileNavigator
import app.share.ShareHelper
import permission.requestPermissions
import app.ui.base.BaseActivity
import chat.ui.DatingChatListFragment
import dating2.ProfileCompletionLevel
import dating2.getFirstPhoto
import app.notify.JobApp
import navigation.ChatUtils.setSystemBarColors as applyStatusBar
import navigation.ChatUtils.finish as finishFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.location.LastLocationCoroutine
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.notification.DatingNotificationWorker
import kotlinx.coroutines.launch
import state.ChatState
import java.util.concurrent.TimeUnit

/**
 * Implements MainEvents so that, once setupFlows registers it, it receives chat updates through
 * onDataReceived.
 */
class DatingMainActivity : BaseActivity<ActivityDatingMainBinding>(), MainEvents {

    private val mainViewModel: DatingUserProfileViewModel by viewModel()
    /**
     * Supplies the current app variant, the user's profile and the stored latitude and longitude;
     * each is read at the moment of use.
     */
    val profileViewModel: DatingStore by inject()
    private lateinit var datingChatListFragment: DatingChatListFragment

    private lateinit var permissionDialog: CommonDialog
    private lateinit var datingMatchSuccessDialog: DatingMatchSuccessDialog
    private lateinit var filterDialog: DatingFilterDialog
    internal lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onDataReady() {}

    companion object {
        const val defaultFlag = 0
        /**
         * Used both as the unique work name and as the tag, so every reminder scheduled here
         * shares one slot.
         */
        const val REMINDER_WORK = "medi_talk_dating_notification"
    }

    override fun setupFlows() {
        super.setupFlows()
        MainEventsRegistry.register(this, this)
    }

    override fun isChatroomScreen(): Boolean = true

    /** A chat event (push) also reaches the chat list, which refreshes when a chat is updated. */
    override fun onDataReceived(chatId: String, userName: String) {
        super.onDataReceived(chatId, userName)
        // Needs initAdapters to have run already; an event arriving earlier would hit an
        // uninitialized lateinit fragment.
        datingChatListFragment.onChatUpdated(chatId, userName)
    }

    override fun onBackPressedAction() {
        // IdleEvent is published only when this activity is the task root and the app is not
        // MediTalk; the flow is finished in every case.
        if (isTaskRoot && profileViewModel.currentApp != JobApp.MediTalk) {
            GeneralFlowBus.publish(IdleEvent.INSTANCE)
        }
        finishFlow(this@DatingMainActivity)
    }

    override fun initAdapters() {
        datingChatListFragment = DatingChatListFragment()
        // This dialog is set up but never kept.
        CommonDialog().apply {
            initWith(this@DatingMainActivity.supportFragmentManager)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The OK and Cancel actions are attached later, in initNavigation, so the dialog only
        // reacts to its buttons after that step.
        permissionDialog = CommonDialog().apply {
            initWith(this@DatingMainActivity.supportFragmentManager)
            configure(
                context = this@DatingMainActivity,
                titleRes = com.obtefen.spacexl.R.string.permission_location_title,
                descRes = null,
                okRes = com.obtefen.spacexl.R.string.common_ok,
                cancelRes = com.obtefen.spacexl.R.string.common_cancel
            )
        }
        datingMatchSuccessDialog = DatingMatchSuccessDialog().apply {
            attachTo(this@DatingMainActivity.supportFragmentManager)
        }
        filterDialog = DatingFilterDialog().apply {
            attachTo(this@DatingMainActivity.supportFragmentManager)
        }
    }

    override fun initNavigation() = viewDataBinding.run {
        ivBack.clickDebounced {
            onBackPressedAction()
        }
        ivUserAvatar.clickDebounced {
            ProfileNavigator.start(
                context = this@DatingMainActivity,
                intent = Intent(this@DatingMainActivity, MyDatingProfileActivity::class.java),
                enterAnim = R.anim.anim_right_slide_in,
                exitAnim = R.anim.anim_right_slide_out
            )
        }
        ivFilter.clickDebounced {
            filterDialog.showSafely()
        }
        ivPro.clickDebounced {
            ProfileNavigator.openPremium(this@DatingMainActivity)
        }
        // OK runs ShareHelper.shareApp; Cancel loads matching users from the stored coordinates
        // instead of a fresh location.
        permissionDialog.positiveAction = {
            ShareHelper.shareApp(this@DatingMainActivity)
        }
        permissionDialog.negativeAction = {
            fetchNearbyUsers()
        }
    }

    override fun initViewModels() {
        val back = ContextCompat.getColor(application, android.R.color.white)
        val systemColor = ContextCompat.getColor(application, android.R.color.white)
        applyStatusBar(
            this, back, true,
            systemColor, true
        )
    }

    /**
     * The fragment is tagged with its own hashCode and kept off the back stack, so a back press
     * finishes the activity rather than removing the list.
     */
    override fun initObservers() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            viewDataBinding.fragmentContainerView.id,
            datingChatListFragment,
            datingChatListFragment.hashCode().toString()
        )
        transaction.disallowAddToBackStack()
        transaction.commit()
        // The chat list's own filter button opens the same filterDialog as the header's ivFilter.
        datingChatListFragment.onFilterClick = {
            filterDialog.showSafely()
        }
        viewDataBinding.apply {
            // A missing profile or a missing first photo both leave avt null, and the placeholder
            // drawable is shown instead.
            val avt = profileViewModel.myProfile?.getFirstPhoto()
            if (avt == null) {
                ivUserAvatar.loadImageRes(R.drawable.icon_dating_avatar_placeholder)
            } else {
                imageLoader.load(avt, ivUserAvatar)
            }
            // MediTalk hides the filter and back buttons and returns early, which skips the final
            // line that shows ivBack. Nstation hides the premium button. Every other app shows
            // both buttons and moves the filter next to the avatar.
            when (profileViewModel.currentApp) {
                JobApp.MediTalk -> {
                    ivPro.visibility = View.VISIBLE
                    ivFilter.visibility = View.GONE
                    ivBack.visibility = View.GONE
                    return
                }
                JobApp.Nstation -> {
                    ivPro.visibility = View.GONE
                    ivFilter.visibility = View.VISIBLE
                }
                else -> {
                    ivPro.visibility = View.VISIBLE
                    ivFilter.visibility = View.VISIBLE
                    val constraintParams =
                        ivFilter.layoutParams as ConstraintLayout.LayoutParams
                    // The end constraint is cleared before the start constraint is set, so
                    // ivFilter is anchored only to the right of flUserAvatar instead of being
                    // pulled from both sides.
                    constraintParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                    constraintParams.startToEnd = flUserAvatar.id
                    ivFilter.layoutParams = constraintParams
                }
            }
            ivBack.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Every emission, loading and failure states included, calls onDataReady, which does
        // nothing here. It is then passed on, and only Success states schedule a reminder.
        mainViewModel.matchingUsers.observe(this) {
            onDataReady()
            scheduleDatingReminder(it)
        }
    }

    override fun onMatchSuccess(user: DatingUser) {
        // The user is set before showing, so the dialog displays the person from this match.
        datingMatchSuccessDialog.datingUser = user
        datingMatchSuccessDialog.showSafely()
    }

    /** Loads matching users for the stored location. */
    internal fun fetchNearbyUsers() {
        mainViewModel.getMatchingUsers(profileViewModel.latitude, profileViewModel.longitude)
    }

    /**
     * A new card batch schedules the local reminder (DatingNotificationWorker) for when it expires:
     * one unique work, replaced by the next batch's.
     */
    private fun scheduleDatingReminder(state: ChatState<DatingMatchingUsersData>) {
        if (state !is ChatState.Success) return
        // Seconds left until the batch expires.
        val secondsLeft = state.data.info.expiredAt - System.currentTimeMillis() / 1000
        val request = OneTimeWorkRequestBuilder<DatingNotificationWorker>()
            .setInitialDelay(TimeUnit.SECONDS.toMillis(secondsLeft), TimeUnit.MILLISECONDS)
            .addTag(REMINDER_WORK)
            .build()
        // REPLACE cancels any reminder still pending under this name, so at most one reminder
        // waits at a time and it follows the latest batch.
        WorkManager.getInstance(this).enqueueUniqueWork(REMINDER_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the permission request repeats each time the screen returns to
        // view. When granted, LastLocationCoroutine is launched in lifecycleScope. Both the
        // rationale case and the settings case show the same permissionDialog.
        permissionX.requestPermissions(
            listOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ),
            onGranted = {
                lifecycleScope.launch { LastLocationCoroutine() }
            },
            onRationale = {
                permissionDialog.showSafely()
            },
            onForwardToSettings = {
                permissionDialog.showSafely()
            }
        )
        // Exposure is null when there is no profile. ProfileCompletionLevel.from maps it to a
        // level, and that level's emoji string resource is used as the label.
        viewDataBinding.tvUserExposure.text =
            getString(
                ProfileCompletionLevel.from(
                    profileViewModel.myProfile?.exposure
                ).emoji
            )
    }
}
