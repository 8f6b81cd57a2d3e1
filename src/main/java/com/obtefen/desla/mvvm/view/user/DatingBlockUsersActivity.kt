package com.obtefen.desla.mvvm.view.user

import screen.loadImageResource as loadImage
import screen.onScreenClick as onSingleClick
import app.dating.adapter.BlockedUserAdapter
import app.dating.ui.CommonDialog
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.base.BaseActivity
import com.obtefen.desla.databinding.ActivityDatingBlockedUsersBinding
import com.obtefen.spacexl.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.setUp
import navigation.ChatUtils
import app.dating3.DatingUserProfileViewModel

/**
 * Lists blocked users and unblocks one after the user confirms in a dialog.
 */
class DatingBlockUsersActivity : BaseActivity<ActivityDatingBlockedUsersBinding>() {

    private lateinit var datingBlockedUsersAdapter: BlockedUserAdapter
    private lateinit var confirmUnblockUserDialog: CommonDialog
    private val viewModel by viewModel<DatingUserProfileViewModel>()
    /**
     * Holds the user picked in the list until the dialog is answered; the removal on success
     * relies on this value.
     */
    private var selectedUserId = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initViewModels() {
        ChatUtils.setDefaultSystemBars(this)
    }

    override fun initAdapters() {
        datingBlockedUsersAdapter = BlockedUserAdapter()
        confirmUnblockUserDialog = CommonDialog().apply {
            setFragmentManager(this@DatingBlockUsersActivity.supportFragmentManager)
        }
    }

    override fun initObservers() {
        binding.apply {
            ivBack.loadImage(R.drawable.icon_dating_back)
            rvBlockedUsers.setUp()
            rvBlockedUsers.adapter = datingBlockedUsersAdapter
        }
    }

    override fun initData() {
        viewModel.blockedUsersResult.observe(this, Observer { value ->
            datingBlockedUsersAdapter.replaceData(value.data)
        })

        // On success the row is removed locally by the remembered id, so the list is not fetched
        // again.
        viewModel.unblockResult.observe(this, Observer { value ->
            if (value?.isSuccessful() == true) {
                datingBlockedUsersAdapter.removeData(selectedUserId)
            }
        })
    }

    override fun initNavigation() {
        binding.ivBack.onSingleClick {
            onBackPressedAction()
        }

        datingBlockedUsersAdapter.setOnItemClick { user ->
            selectedUserId = user.userId
            confirmUnblockUserDialog.configureText(
                getString(R.string.blocked_users_unblock_title),
                getString(R.string.blocked_users_unblock_content, user.name),
                getString(R.string.common_unblock),
                getString(R.string.common_cancel)
            )
            confirmUnblockUserDialog.showDialog()
        }

        confirmUnblockUserDialog.positiveAction = {
            viewModel.setUserBlocked(selectedUserId, isBlocked = DEFAULT_VALUE != 0)
        }

        confirmUnblockUserDialog.negativeAction = {
            selectedUserId = ""
        }
    }

    private fun loadBlockedUsers() {
        viewModel.fetchBlockedUsers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch runs after super.onCreate, on each creation of the activity.
        loadBlockedUsers()
    }
}
