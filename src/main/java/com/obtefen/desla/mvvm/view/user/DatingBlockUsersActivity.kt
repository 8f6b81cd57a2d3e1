/*
 * Lists the user's blocked users and unblocks one after a confirm dialog. onCreate asks the view
 * model for the list, and blockedUsersResult feeds it to the adapter. Tapping a row stores that
 * user's id in selectedUserId and opens the dialog. The positive button sends an unblock for that
 * id, and a successful unblockResult clears the id and fetches the list again.
 */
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
import navigation.ProfileNavigator
import app.dating3.DatingUserProfileViewModel
import app.util.ToastUtils
import com.obtefen.desla.mvvm.model.data.DatingUser
import state.ChatState

class DatingBlockUsersActivity : BaseActivity<ActivityDatingBlockedUsersBinding>() {

    private lateinit var datingBlockedUsersAdapter: BlockedUserAdapter
    private lateinit var confirmUnblockUserDialog: CommonDialog
    private val viewModel by viewModel<DatingUserProfileViewModel>()
    /**
     * Id picked for unblocking, kept between the row tap and the dialog buttons; an empty string
     * means nothing is picked.
     */
    private var selectedUserId = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initViewModels() {
        ChatUtils.prepareActivity(this)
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
        // The fetched list fills the adapter, an error shows its text.
        viewModel.blockedUsersResult.observe(this, Observer { value ->
            when (value) {
                is ChatState.Success -> datingBlockedUsersAdapter.submitList(value.data)
                is ChatState.Error -> ToastUtils.show(this, value.message)
                else -> Unit
            }
        })

        // A done unblock clears the pick and fetches the list again.
        viewModel.unblockResult.observe(this, Observer { value ->
            when (value) {
                is ChatState.Success -> {
                    // The reload replaces the list, so the unblocked user drops out through the
                    // blockedUsersResult observer.
                    selectedUserId = ""
                    loadBlockedUsers()
                }
                is ChatState.Error -> ToastUtils.show(this, value.message)
                else -> Unit
            }
        })
    }

    override fun initNavigation() {
        binding.ivBack.onSingleClick {
            onBackPressedAction()
        }

        // Stores the tapped user's id, then fills the dialog with the title, a message formatted
        // with user.name, and the unblock and cancel labels before showing it.
        datingBlockedUsersAdapter.onItemClick = { user: DatingUser ->
            selectedUserId = user.userId
            CommonDialog.configureText(
                confirmUnblockUserDialog,
                getString(R.string.blocked_users_unblock_title),
                getString(R.string.blocked_users_unblock_content, user.name),
                getString(R.string.common_unblock),
                getString(R.string.common_cancel)
            )
            confirmUnblockUserDialog.showDialog()
        }

        confirmUnblockUserDialog.positiveAction = {
            viewModel.setUserBlocked(selectedUserId, blocked = DEFAULT_VALUE != 0)
        }

        // Cancel drops the pick, but an Error from unblockResult leaves selectedUserId as it was.
        confirmUnblockUserDialog.negativeAction = {
            selectedUserId = ""
        }
    }

    override fun onBackPressedAction() {
        // The only screen of its task: the home is started first so back lands somewhere.
        if (isTaskRoot) {
            ProfileNavigator.startMain(this)
        }
        // Runs in both cases, after startMain when this activity was the task root.
        ChatUtils.finishActivity(this)
    }

    private fun loadBlockedUsers() {
        viewModel.fetchBlockedUsers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first fetch goes out right after super.onCreate, and its result reaches the adapter
        // through the blockedUsersResult observer set in initData.
        loadBlockedUsers()
    }
}
