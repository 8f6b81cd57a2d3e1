/*
 * Shows two tabbed lists of dating users and opens a match dialog whenever a match event reaches
 * this activity. initAdapters builds the dialog, both fragments and the pager controller.
 * initNavigation then wires the back button and the dialog's dismiss hook, so initAdapters must
 * run first or the lateinit fields throw. setupFlows registers the activity with the event
 * registry, and its onMatchSuccess fills and shows the dialog, whose dismissal refreshes the
 * profile view model.
 */
package com.obtefen.desla.mvvm.view.user

import screen.onScreenClick as debounceClick
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import com.obtefen.desla.databinding.ActivityMyDatingUsersBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import app.dating.MyLikedMeDatingUsersFragment as LikedMeDatingUsersFragment
import app.dating.MyRecommendDatingUsersFragment as RecommendDatingUsersFragment
import app.dating.ui.DatingMatchSuccessDialog
import listener.MainEventsRegistry as MatchSuccessDispatcher
import listener.MainEvents as MatchSuccessListener
import navigation.ProfileNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.tabs.TabPagerController
import navigation.ChatUtils
import app.dating3.DatingChatViewModel2
import app.dating3.DatingUserProfileViewModel

class MyDatingUsersActivity : BaseActivity<ActivityMyDatingUsersBinding>(), MatchSuccessListener {

    lateinit var myLikedMeDatingUsersFragment: LikedMeDatingUsersFragment
    lateinit var myRecommendDatingUsersFragment: RecommendDatingUsersFragment
    lateinit var viewPager2FragmentManager: TabPagerController
    lateinit var datingMatchSuccessDialog: DatingMatchSuccessDialog

    private val userViewModel: DatingUserProfileViewModel by viewModel()
    private val matchViewModel: DatingChatViewModel2 by viewModel()

    override fun initAdapters() {
        // The dialog is attached to this activity's fragment manager once, here, so a later match
        // only needs to set a user and show it.
        datingMatchSuccessDialog = DatingMatchSuccessDialog().apply {
            attachTo(this@MyDatingUsersActivity.supportFragmentManager)
        }
        myLikedMeDatingUsersFragment = LikedMeDatingUsersFragment()
        myRecommendDatingUsersFragment = RecommendDatingUsersFragment()
        viewPager2FragmentManager = binding.let {
            TabPagerController(
                this@MyDatingUsersActivity,
                it.viewPager2,
                it.tabLayout
            )
        }
        // Both tabs are added before attach is called: liked-me first, recommendations second.
        viewPager2FragmentManager.apply {
            addTab(myLikedMeDatingUsersFragment, "喜歡我的人")
            addTab(myRecommendDatingUsersFragment, "推薦")
        }.attach()
    }

    override fun initNavigation() {
        with(binding) {
            ivBack.debounceClick {
                onBackPressedAction()
            }
        }
        // Every dismissal of the match dialog, whatever closes it, reloads the user profile data.
        datingMatchSuccessDialog.onDismissCallback = {
            userViewModel.refresh()
        }
    }

    override fun initViewModels() {
        ChatUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(application, android.R.color.white),
            true,
            ContextCompat.getColor(application, android.R.color.white),
            true
        )
    }

    override fun onMatchSuccess(user: DatingUser) {
        datingMatchSuccessDialog.setDatingUser(user).showSafely()
    }

    /**
     * When this activity is the task's root, the main screen is started before finishing, so
     * leaving here does not end the task.
     */
    override fun onBackPressedAction() {
        if (isTaskRoot) {
            ProfileNavigator.startMain(this@MyDatingUsersActivity)
        }
        ChatUtils.finishActivity(this)
    }

    override fun setupFlows() {
        super.setupFlows()
        // Registration comes after the base flows are set up, and from then on matches arrive in
        // onMatchSuccess above.
        MatchSuccessDispatcher.register(this, this)
    }

    override fun isChatroomScreen() = true

    override fun initViews() = Unit
}
