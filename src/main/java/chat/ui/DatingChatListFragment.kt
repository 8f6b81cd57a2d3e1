/*
 * Shows the dating chat screen: a horizontal row that chains liked-me users with new matches, and
 * a paged vertical list of conversations. Both paged lists read the same chats flow, split by
 * whether a chat has a message, so each chat lands in exactly one adapter. refreshChats reloads
 * the view model, refreshes the conversation pages and requests matching users from the stored
 * coordinates. It runs on resume, when the fragment is shown again, on pull, after the card dialog
 * closes and on chat updates. initViews and initListeners use the lateinit adapters and card
 * dialog, so initAdapters has to have run first.
 */
package chat.ui

import android.content.Intent
import android.graphics.ColorFilter
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.filter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import recycler.setLinearLayoutManager as setHorizontalLayout
import recycler.setUp as setLinearLayout
import app.core.ext.setPaddingDp
import app.core.ui.toast
import app.dating.adapter.DatingLikedMeAdapter
import app.dating.adapter.LikedUserListener
import app.dating.adapter2.DatingChatInfoAdapter
import app.dating.adapter2.NewMatchChatInfoAdapter
import app.dating.ui.CommonDialog
import app.dating.ui.DatingUserCardDialog
import dialog.LoadingDialog
import app.ui.base.BaseBindingFragment
import chat.ChatInfoActions
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.common.collect.formatCountdown
import com.obtefen.desla.databinding.FragmentDatingChatListBinding
import com.obtefen.desla.mvvm.model.data.DatingChatInfo
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.desla.mvvm.view.user.MyDatingUsersActivity
import com.obtefen.spacexl.R
import dating.DatingStore
import dating2.getFirstPhoto
import app.dating3.DatingChatViewModel2
import app.dating3.DatingViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.logTag as simpleClassName
import navigation.ActivityNavigator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import android.widget.ImageView
import core.ui.BaseDialogFragment
import state.ChatState

/**
 * Acts as the listener for its own adapters and dialogs, and as the app bar offset listener while
 * resumed.
 */
class DatingChatListFragment : BaseBindingFragment<FragmentDatingChatListBinding>(),
    LikedUserListener, ChatInfoActions, AppBarLayout.OnOffsetChangedListener {

    /**
     * initAdapters also stores this same LoadingDialog in loadingDialog, so both fields point to
     * one instance.
     */
    var confirmDialog: LoadingDialog? = null

    /**
     * Receives a manually requested card batch in the matchingUsers observer, and triggers
     * refreshChats when dismissed.
     */
    lateinit var datingUserCardDialog: DatingUserCardDialog


    lateinit var chatPagingAdapter: DatingChatInfoAdapter

    lateinit var newMatchChatPagingAdapter: NewMatchChatInfoAdapter

    lateinit var allLikedMeDatingUsersAdapter: DatingLikedMeAdapter

    /**
     * Holds the one running countdown; the matchingUsers observer cancels it before starting a new
     * one, so two countdowns never write the text at once.
     */
    private var countdownJob: Job? = null


    /**
     * Set by the host; while it is null a tap on the filter icon does nothing.
     */
    var onFilterClick: (() -> Unit)? = null

    /**
     * Picks one of three strings: millis 0 or less gives the no-countdown text whatever the list
     * holds; 90000 with an empty list gives the countdown text; 90000 with 3 users gives the text
     * with 3 and the formatted time. baseActivity!! throws if the fragment is detached.
     */
    private fun updateCountdownText(list: List<*>, millis: Long) {
        binding.tvGetMatchingUsersCountdown.text = when {
            millis <= 0 -> "${baseActivity!!.getString(R.string.dating_get_matching_users_no_countdown)}"
            list.isEmpty() -> {
                "${
                    baseActivity!!.getString(
                        R.string.dating_get_matching_users_countdown, millis.formatCountdown(baseActivity!!)
                    )
                }"
            }

            else -> {
                "${
                    baseActivity!!.getString(
                        R.string.dating_get_matching_users_countdown_with_users,
                        list.size,
                        millis.formatCountdown(baseActivity!!)
                    )
                }"
            }
        }
    }


    /**
     * Nulling the job lets this be called again with no effect.
     */
    fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    // --- Lazy ViewModels and other dependencies ---
    val datingViewModel: DatingViewModel by sharedViewModel()
    /**
     * Supplies the coordinates, profile, settings and card expiry read and written across this
     * screen.
     */
    val preferencesLazy: DatingStore by inject()
    private val chatViewModel: DatingChatViewModel2 by viewModel()

    fun refreshChats() {
        datingViewModel.refresh()
        chatPagingAdapter.refresh()

        // 獲取匹配用戶
        loadMatchingUsers()
    }

    /**
     * The result does not come back here; it arrives through the matchingUsers observer.
     */
    fun loadMatchingUsers() {
        datingViewModel.getMatchingUsers(
            preferencesLazy.getLatitude(),
            preferencesLazy.getLongitude()
        )
    }

    override fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { refreshChats() }
        // The expiry is written with commit, which is synchronous, before the request goes out;
        // isManualRequest lets the observer tell this tap apart from automatic refreshes.
        binding.llGetMatchingUsers.setOnClickAction {


            // 保存過期彈窗時間
            preferencesLazy.sharedPreferences.edit().putLong(DatingStore.EXPIRED_AT_KEY, preferencesLazy.expiredAt)
                .commit()
            datingViewModel.isManualRequest = true
            loadMatchingUsers()
        }
        binding.ivFilter.setOnClickAction {
            onFilterClick?.invoke()
        }

        datingUserCardDialog.onDismissCallback = {
            refreshChats()

        }
    }

    override fun initViews() {
        with(binding) {
            // The safe call makes this null when no profile is stored, which falls back to the
            // placeholder.
            val userAvatarUrl = preferencesLazy.userProfile?.getFirstPhoto()

            if (userAvatarUrl == null) {
                ivUserAvatar.loadImage(R.drawable.icon_dating_avatar_placeholder)

            } else {
                glide.load(userAvatarUrl, ivUserAvatar)
            }

            // 设置新匹配列表的 LayoutManager
            rvNewMatch.setHorizontalLayout()
            rvNewMatch.setPaddingDp(20, 20, bottom = 20)


            // Liked-me items come first in the row, followed by the new-match pages.
            rvNewMatch.adapter =
                ConcatAdapter(
                    allLikedMeDatingUsersAdapter,
                    newMatchChatPagingAdapter
                ).apply {
                    // 使用 AdapterDataObserver 監聽數據變化
                    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            // 當有新項目插入時更新可見性
                            rvNewMatch.visibility = if (itemCount != 0) View.VISIBLE else View.GONE
                        }

                        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                            // 當移除項目時更新可見性
                            rvNewMatch.visibility = if (itemCount != 0) View.VISIBLE else View.GONE
                        }
                    })
                }


            // 设置消息列表的布局管理器
            rvMessages.setLinearLayout()
            // 配置消息列表的适配器
            rvMessages.adapter = chatPagingAdapter
            // The bottom bar shows only when the initialGetCards setting is true.
            binding.bottomAppBar.visibility =
                if (preferencesLazy.datingSettings.initialGetCards) View.VISIBLE else View.GONE


            // KeyPath("**") matches every layer, so the color filter tints the whole animation in
            // that one color.
            binding.lottieAnimationView.apply {
                val color = ContextCompat.getColor(context, R.color.color_ff9900)
                val filter = SimpleColorFilter(color)
                val keyPath = KeyPath("**")
                val callback : LottieValueCallback<ColorFilter> = LottieValueCallback(filter)
                addValueCallback(
                    keyPath,
                    LottieProperty.COLOR_FILTER,
                    callback
                )
            }


            // Only changes of the refresh state pass the distinct filter, so append or prepend
            // progress does not rerun this block.
            viewLifecycleOwner.lifecycleScope.launch {
                // 使用 viewLifecycleOwner 的 lifecycleScope 来确保在生命周期结束时取消协程
                chatPagingAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect {
                    val loadState = it.refresh
                    when (loadState) {
                        is LoadState.Error -> {
                            // Guards against a toast after the fragment has been removed while the
                            // load was still failing.
                            if (isAdded) {
                                baseActivity?.toast(loadState.error.message)
                            }
                        }

                        is LoadState.NotLoading -> {

                            // Each finished refresh returns the list to its first item.
                            binding.rvMessages.scrollToPosition(0)

                            // The count is taken after the message filter, so a page of new
                            // matches only still counts as empty here.
                            val isEmpty = chatPagingAdapter.itemCount < 1

                            binding.rvMessages.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE

                            // 展开 AppBarLayout
                            binding.appBarLayout.setExpanded(true)

                            // 获取 AppBarLayout 的 LayoutParams
                            val params =
                                binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
                            // Either cast yields null when the layout params or behavior are of
                            // another type; then no drag callback is set and dragging stays
                            // unrestricted.
                            val behavior =
                                params?.behavior as? AppBarLayout.Behavior // 使用 AppBarLayout 的默认 Behavior

                            // 设置是否允许拖动 AppBarLayout
                            behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                                // isEmpty is captured from this refresh; each later NotLoading
                                // installs a new callback with the current value.
                                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                    // 仅在列表不为空时允许折叠 AppBarLayout
                                    return isEmpty.not()
                                }
                            })

                        }

                        // No action; the pull spinner is stopped when data arrives in
                        // initViewModelObserver.
                        LoadState.Loading -> {

                        }
                    }
                }

            }

        }
    }


    /**
     * All observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again when it is recreated.
     */
    override fun initViewModelObserver() {
        // 監聽分頁數據
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The shared flow is collected twice with opposite filters; every emission also ends
            // the pull spinner.
            chatViewModel.chatRepository.chats.map { pagingData ->
                pagingData.filter { chat -> chat.message != null }
            }.collect {
                binding.swipeRefreshLayout.isRefreshing = false
                chatPagingAdapter.submitData(it)
            }
        }


        // 監聽新匹配分頁數據
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            chatViewModel.chatRepository.chats.map { pagingData ->
                pagingData.filter { chat -> chat.message == null }
            }.collect {
                binding.swipeRefreshLayout.isRefreshing = false
                newMatchChatPagingAdapter.submitData(it)
            }
        }

        // 監聽 LiveData
        datingViewModel.matchedUsers.observe(viewLifecycleOwner) {

            (it as? ChatState.Success)?.let { state -> allLikedMeDatingUsersAdapter.users = state.data }
            // Only a Success replaces the users; other states keep the previous list but still
            // stop the spinner and redraw the row.
            binding.swipeRefreshLayout.isRefreshing = false
            allLikedMeDatingUsersAdapter.notifyDataSetChanged()

        }


        // 監聽聊天室事件
        datingViewModel.chatroomEvent.observe(viewLifecycleOwner) { event ->
            activity?.toast(event.message)
        }

        // 監聽聊天刷新
        chatViewModel.chatRefresh.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                // Resetting the flag to false makes each true a one-time trigger; postValue
                // delivers the reset later on the main thread.
                chatPagingAdapter.refresh()
                chatViewModel.chatRefresh.postValue(false)
            }
        }

        // A chatroom deleted from the list: the loading dialog while it runs, then the list reloads.
        chatViewModel.deleteChatroomState.observe(viewLifecycleOwner, ChatRefreshObserver(this))

        // The card batch: its expiry is kept for the reminder (saved by llGetMatchingUsers) and
        // counted down (runCountDown refreshes the chats when it ends); a batch asked for with the
        // button opens the cards.
        datingViewModel.matchingUsers.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is ChatState.Loading) View.VISIBLE else View.GONE
            // manual is read before the reset, and a Loading emission leaves the flag alone: a tap
            // sets true, Loading yields false and keeps it, Success yields true and clears it.
            val manual = datingViewModel.isManualRequest && state !is ChatState.Loading
            if (state !is ChatState.Loading) datingViewModel.isManualRequest = false
            // Loading and failure states stop here, leaving the stored expiry and the running
            // countdown unchanged.
            if (state !is ChatState.Success) return@observe
            val users = state.data.data
            preferencesLazy.expiredAt = state.data.info.expiredAt
            cancelCountdown()
            countdownJob = viewLifecycleOwner.lifecycleScope.launch {
                // expiredAt is in seconds, so it is scaled to milliseconds before now is
                // subtracted: expiredAt 1000100 at 1000000000 ms gives 100000 ms. The job lives in
                // the view's scope and ends with the view.
                runCountDown(state.data.info.expiredAt * 1000 - System.currentTimeMillis(), 1000, 0, this@DatingChatListFragment, users)
            }
            // The cards open only for a manual request that returned at least one user.
            if (manual && users.isNotEmpty()) {
                datingUserCardDialog.setDatingUsers(users, false)
            }
        }
    }

    /**
     * Removing the listener here, and adding it in onResume, means offsets are tracked only while
     * the fragment is resumed.
     */
    override fun onPause() {
        Log.i(simpleClassName, "onPause")
        super.onPause()
        binding.appBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        Log.i(simpleClassName, "onResume")
        super.onResume()

        binding.appBarLayout.addOnOffsetChangedListener(this)

        // Every resume reloads chats and asks again for matching users.
        refreshChats()
    }

    /**
     * A pull can refresh only while the app bar is fully expanded; any collapse disables the
     * gesture.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // 当 AppBarLayout 的偏移量为 0 时，启用 SwipeRefreshLayout
        if (verticalOffset == 0) {
            binding.swipeRefreshLayout.isEnabled = true
        } else {  // 否则禁用
            binding.swipeRefreshLayout.isEnabled = false
        }
    }


    /**
     * Opens the chat by its id; baseActivity!! throws if the fragment is detached.
     */
    override fun onChatClicked(chatInfo: DatingChatInfo) {
        ActivityNavigator.openChat(baseActivity!!, chatInfo.chatId)

    }

    /**
     * Behaves the same as onChatClicked.
     */
    override fun onChatSelected(chatInfo: DatingChatInfo) {
        ActivityNavigator.openChat(baseActivity!!, chatInfo.chatId)
    }

    /**
     * The deletion runs only on confirm; its progress and outcome come back through the
     * deleteChatroomState observer.
     */
    override fun showDeleteChatDialog(chatInfo: DatingChatInfo) {
        val chatDialog = CommonDialog()
        chatDialog.setFragmentManager(childFragmentManager)
        chatDialog.configure(
            baseActivity!!,
            R.string.chatroom_delete_chatroom_title,
            R.string.chatroom_delete_chatroom_content,
            R.string.common_ok,
            R.string.common_cancel,
            true
        )
        chatDialog.positiveAction = {
            chatViewModel.deleteChatroom(chatInfo.chatId)
        }
        chatDialog.showDialog()

    }

    override fun onEmptyAction() {
        // Handle empty action if needed
    }

    /**
     * Opens the liked-users screen with right-slide enter and exit animations.
     */
    override fun openMyDatingUsers(users: MutableList<DatingUser>) {
        val activity = baseActivity!!
        ActivityNavigator.startActivity(
            activity,
            Intent(activity, MyDatingUsersActivity::class.java),
            R.anim.anim_right_slide_in,
            R.anim.anim_right_slide_out
        )
    }

    override fun showUserProfile(datingUserProfile: DatingUserProfile) {
        ActivityNavigator.openUserProfile(baseActivity!!, datingUserProfile)

    }

    /**
     * Each adapter gets this fragment as its listener; both dialogs are shown through
     * childFragmentManager.
     */
    override fun initAdapters() {
        allLikedMeDatingUsersAdapter = DatingLikedMeAdapter(this)
        newMatchChatPagingAdapter = NewMatchChatInfoAdapter(
            this
        )
        chatPagingAdapter = DatingChatInfoAdapter(
            this
        )
        datingUserCardDialog = DatingUserCardDialog().also {
            it.setFragmentManager(
                childFragmentManager
            )
        }
        confirmDialog = LoadingDialog().also {
            it.setFragmentManager(
                childFragmentManager
            )
        }
        // ChatRefreshObserver reaches the dialog through loadingDialog, so it must be set before
        // observers are registered.
        loadingDialog = confirmDialog
    }

    override fun onChatUpdated(
        chatId: String, userName: String
    ) {
        // Refreshes only while attached, since refreshChats touches adapters and view model
        // lookups tied to the fragment.
        if (isAdded) {
            refreshChats()
        }
    }

    /**
     * Shown and hidden transactions do not call onResume, so the list is reloaded here when the
     * fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // 当 Fragment 从不可见到可见时
        if (!hidden) { // hidden 为 false 时表示 Fragment 是可见的

            refreshChats()

        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The countdown text for TimerCountDownCoroutine. */
        @JvmStatic
        fun updateCountdownText(fragment: DatingChatListFragment, list: List<*>, millis: Long) =
            fragment.updateCountdownText(list, millis)
    }

    /** The loading dialog ChatRefreshObserver shows while a chatroom is deleted (confirmDialog). */
    @JvmField
    var loadingDialog: BaseDialogFragment<*>? = null

    /** Reloads the list and the cards (ChatRefreshObserver, after a deletion and on pull). */
    fun refreshData() = refreshChats()

    /** The image loader of this screen, for the own avatar. */
    private val glide get() = viewModelLazy.value

    private fun ImageView.loadImage(resource: Int) = load(resource)

    /** The chat pages' split (ChatListObserverOne/TwoCollector): conversations have a message. */
    class ChatHasMessageFilter : (Any) -> Boolean {
        // The cast throws ClassCastException for anything but DatingChatInfo; together with
        // ChatNoMessageFilter it sorts every chat into exactly one group.
        override fun invoke(chat: Any): Boolean = (chat as DatingChatInfo).message != null
    }

    /** New matches have no message yet. */
    class ChatNoMessageFilter : (Any) -> Boolean {
        /**
         * The exact complement of ChatHasMessageFilter, with the same cast rule.
         */
        override fun invoke(chat: Any): Boolean = (chat as DatingChatInfo).message == null
    }


}
