/*
 * Runs a one-to-one chat screen. The chat id comes from the launching intent, the screen loads
 * chat info and marks messages read, and it sends text, picked images or stickers through
 * DatingChatViewModel. Block and report requests go through the profile view model. The dialogs
 * are built once in initViewModels and wired to each other in initNavigation, so that method needs
 * them already assigned. Pending images move from chatImageAdapter through the upload dialog into
 * selectedImages before sendChatMessage reads them.
 */
package com.obtefen.desla.mvvm.view.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import chat.ui.ChatHistoryInitCoroutine
import chat.ui.ChatMessageInitCoroutine
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import com.obtefen.desla.databinding.ActivityDatingChatroomBinding
import com.obtefen.desla.mvvm.model.data.DatingMessageInfo
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.spacexl.R
import app.dating.ui.ChatMessageActionsDialog
import app.dating.ui.CommonDialog
import app.dating.ui.FullscreenPromotionDialog
import app.dating.ui.UploadImagesDialog
import app.dating.adapter.DatingChatHeaderAdapter
import chat.ChatListener
import logging.logTag
import app.dating.adapter2.DatingChatAdapter
import navigation.DatingNavigator
import chat.ui.ChatroomEventObserver
import chat.ui.ChatroomObserver
import chat.ui.ChatroomUpdateObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import overlay.PostOverlayView
import recycler.addItemSpacing
import recycler.setLinearLayoutManager
import dialog.ReportContentDialog
import dialog.ReportUserDialog
import navigation.ChatUtils.setSystemBarColors
import dating.DatingStore
import app.ui.adapter.ChatImageAdapter
import app.dating3.DatingChatViewModel
import app.dating3.DatingUserProfileViewModel

/**
 * Screen host that also receives ChatListener callbacks, such as new data, read receipts,
 * navigation, image viewing and message actions.
 */
class DatingChatroomActivity : BaseActivity<ActivityDatingChatroomBinding>(), ChatListener {
    val chatViewModel: DatingChatViewModel by viewModel()
    /**
     * Used only for blocking and reporting the other user, and for observing the block result.
     */
    val chatService: DatingUserProfileViewModel by viewModel()
    val datingStore: DatingStore by inject()
    lateinit var chatMessageAdapterHolder: DatingChatHeaderAdapter
    /**
     * refreshPagingData checks isInitialized before use, but loadMorePagingData and
     * scrollToMessage do not, so they need this set first.
     */
    lateinit var chatMessagePagingAdapter: DatingChatAdapter

    /**
     * Assigned on each showImageViewer call; the overlay's close lambda reads it when tapped, by
     * which point it has been assigned.
     */
    lateinit var imageViewerDialog: StfalconImageViewer<String>
    lateinit var postOverlayView: PostOverlayView
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    lateinit var uploadImagesDialog: UploadImagesDialog
    lateinit var chatImageAdapter: ChatImageAdapter
    lateinit var reportUserDialog: ReportUserDialog
    lateinit var confirmBlockUserDialog: CommonDialog
    lateinit var reportContentDialog: ReportContentDialog
    lateinit var fullscreenPromotionDialog: FullscreenPromotionDialog
    lateinit var chatMessageActionsDialog: ChatMessageActionsDialog
    /**
     * Image list attached to the next send; filled by the upload dialog's result and reset to
     * empty once sendChatMessage sends.
     */
    var selectedImages: List<String> = emptyList()

    override fun initViewModels() {
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this runs during setup.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChatroomEventObserver(this, 2)
        )
        // Each dialog is given the fragment manager once here; later taps display it with the
        // no-argument showDialog().
        uploadImagesDialog = UploadImagesDialog().apply {
            showDialog(supportFragmentManager)
        }
        chatImageAdapter = ChatImageAdapter()
        reportUserDialog = ReportUserDialog().apply {
            showDialog(supportFragmentManager)
        }
        // One shared confirmation for blocking, configured with a title and no message; its
        // positiveAction is set in initNavigation.
        confirmBlockUserDialog = CommonDialog().apply {
            showDialog(supportFragmentManager)
            configure(
                this@DatingChatroomActivity,
                titleRes = R.string.confirm_report_user_title,
                messageRes = null,
                positiveTextRes = R.string.common_ok,
                negativeTextRes = R.string.common_cancel
            )
        }
        reportContentDialog = ReportContentDialog().apply {
            showDialog(supportFragmentManager)
        }
        fullscreenPromotionDialog = FullscreenPromotionDialog().apply {
            showDialog(supportFragmentManager)
        }
        chatMessageActionsDialog = ChatMessageActionsDialog().apply {
            showDialog(supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadChatMessages()
    }

    /**
     * Reads chatId, which in this class only initToolbar assigns, so that hook must have run first
     * or the intent's id is not used.
     */
    fun loadChatMessages() {
        val chattingId = chatViewModel.chatId
        chatViewModel.getChatInfo(chattingId)
        chatViewModel.readMessages(chattingId)
    }

    /**
     * Paging retry re-attempts loads that failed; it does not fetch pages that already succeeded.
     */
    fun loadMorePagingData() {
        chatMessagePagingAdapter.retry()
    }

    /**
     * For example, "  hi " is trimmed to "hi" and sent. Blank text with no selected images sends
     * nothing and leaves the input field as it is.
     */
    fun sendChatMessage() {
        val messageText = binding.etComment.text.toString().trim()
        val list = selectedImages
        if (messageText.isNotEmpty() || list.isNotEmpty()) {
            chatViewModel.sendMessage(
                chatViewModel.chatId,
                messageText,
                list,
            )
            // Clearing happens only on the send path, so typed text survives a no-op tap.
            binding.etComment.text = null
            selectedImages = emptyList()
        }
    }

    override fun applyStatusBarColor() {
        setSystemBarColors(
            this,
            ContextCompat.getColor(application, android.R.color.white),
            true,
            ContextCompat.getColor(application, android.R.color.white),
            true
        )
    }

    /**
     * Each LiveData gets an observer object built from this activity and an integer; all are tied
     * to this activity's lifecycle.
     */
    override fun initObservers() {
        chatService.blockResult.observe(this, ChatroomObserver(this, 0))
        chatViewModel.messageBlocked.observe(this, ChatroomUpdateObserver(this, 0))
        chatViewModel.sendMessageState.observe(this, ChatroomEventObserver(this, 0))
        chatViewModel.replyMessageChanged.observe(this, ChatroomObserver(this, 1))
        chatViewModel.messageRecalled.observe(this, ChatroomUpdateObserver(this, 1))
        chatViewModel.messageReadReceipt.observe(this, ChatroomEventObserver(this, 1))
        chatViewModel.replyMessage.observe(this, ChatroomUpdateObserver(this, 2))
    }

    override fun initToolbar() {
        // A missing extra becomes an empty string rather than null.
        val chattingId = intent.getStringExtra("intent_dating_chat_id").orEmpty()
        chatViewModel.chatId = chattingId
    }

    override fun initAdapters() {
        // Messages come newest first, so the list is laid out from the bottom up.
        binding.rvChatMessages.setLinearLayoutManager(androidx.recyclerview.widget.RecyclerView.VERTICAL, reverseLayout = true)
        binding.rvImageUploaded.apply {
            setLinearLayoutManager()
            // Adds end spacing of 20 between thumbnails in the horizontal pending-image strip.
            addItemSpacing(endSpace = 20)
            adapter = chatImageAdapter
        }
    }

    override fun initNavigation() {
        binding.ivBack.clickDebounced(onClick = ::onBackPressedAction)
        binding.ivOptions.clickDebounced {
            reportUserDialog.showDialog()
        }
        binding.ivUserAvatar.clickDebounced {
            chatViewModel.userProfile?.let {
                DatingNavigator.openUserProfile(this@DatingChatroomActivity, it)
            }
        }
        // With pending images the send is deferred: the upload dialog gets the images, and the
        // text goes out later, from its result listener.
        binding.ivSend.clickDebounced {
            val images = chatImageAdapter.imageUris
            if (images.isEmpty()) {
                sendChatMessage()
            } else {
                uploadImagesDialog.setImages(images)
            }
        }
        binding.ivUploadImage.clickDebounced {
            requestPermissions(
                ShowImageOptionsAction(this@DatingChatroomActivity)
            )
        }
        // Both sticker buttons open the same panel but pass different group numbers to
        // showStickerGroup.
        binding.ivSticker1.clickDebounced {
            binding.nsvSticker.isVisible = true
            binding.chatStickerView.isVisible = true
            binding.chatStickerView.showStickerGroup(3)
        }
        binding.ivSticker2.clickDebounced {
            binding.nsvSticker.isVisible = true
            binding.chatStickerView.isVisible = true
            binding.chatStickerView.showStickerGroup(1)
        }
        // Tapping the input hides only the outer scroll panel; chatStickerView keeps its visible
        // flag.
        binding.etComment.clickDebounced {
            binding.nsvSticker.isVisible = false
        }
        // Sends the sticker's file name as the only list entry with empty text. It skips
        // sendChatMessage, so typed text and selectedImages stay untouched.
        binding.chatStickerView.setOnClickStickerListener { sticker ->
            chatViewModel.sendMessage(
                chatViewModel.chatId,
                "",
                listOf(sticker.fileName)
            )
        }
        binding.ivCancelReplyMessage.clickDebounced {
            chatViewModel.replyMessage.value = null
        }
        // The order matters: selectedImages is set before sendChatMessage reads it, and the
        // adapter is emptied and its listener called so the thumbnail strip hides.
        uploadImagesDialog.setOnResultListener {
            selectedImages = it
            chatImageAdapter.imageUris = emptyList()
            chatImageAdapter.changeListener?.invoke(chatImageAdapter.imageUris)
            chatImageAdapter.notifyDataSetChanged()
            sendChatMessage()
        }
        // Shows the strip exactly when the list passed in is non-empty; it runs only when
        // something invokes changeListener.
        chatImageAdapter.changeListener = {
            binding.llImageUploaded.isVisible = it.isNotEmpty()
        }
        reportUserDialog.onReportUser = {
            reportContentDialog.showDialog()
        }
        reportUserDialog.onBlockUser = {
            confirmBlockUserDialog.showDialog()
        }
        // If the profile or its userId is null, the report is silently dropped; the block action
        // below behaves the same way.
        reportContentDialog.onReasonSelected = {
            chatViewModel.userProfile?.userId?.let { userId ->
                chatService.reportUser(userId, it)
            }
        }
        confirmBlockUserDialog.positiveAction = {
            chatViewModel.userProfile?.userId?.let { userId ->
                chatService.blockUser(userId, true)
            }
        }
        chatMessageActionsDialog.replyListener = {
            chatViewModel.replyMessage.value = it
        }
        // Each delete request builds a fresh confirmation dialog whose positive action is bound to
        // that one message.
        chatMessageActionsDialog.deleteListener = {
            CommonDialog().apply {
                showDialog(supportFragmentManager)
                configure(
                    this@DatingChatroomActivity,
                    titleRes = R.string.chatroom_delete_message_title,
                    messageRes = R.string.chatroom_delete_message_content,
                    positiveTextRes = R.string.common_ok,
                    negativeTextRes = R.string.common_cancel,
                    positiveDanger = true,
                )
                positiveAction = MessageRetryAction(this@DatingChatroomActivity, it)
                showDialog()
            }
        }
        // Same pattern as delete, but with no message body and a recall action on confirm.
        chatMessageActionsDialog.unsendListener = {
            CommonDialog().apply {
                showDialog(supportFragmentManager)
                configure(
                    this@DatingChatroomActivity,
                    titleRes = R.string.chatroom_unsend_message_title,
                    messageRes = null,
                    positiveTextRes = R.string.common_ok,
                    negativeTextRes = R.string.common_cancel,
                    positiveDanger = true,
                )
                positiveAction = MessageRecallAction(this@DatingChatroomActivity, it)
                showDialog()
            }
        }
    }

    /**
     * Ignored while not resumed, so a background screen does not reload.
     */
    override fun onDataReceived(chatId: String, userName: String) {
        if (resumed) {
            loadChatMessages()
        }
    }

    /**
     * Marks the whole current chat read, whatever message or receiver the callback names.
     */
    override fun onMessageRead(messageId: String, receiverId: String?) {
        chatViewModel.readMessages(chatViewModel.chatId)
    }

    override fun openUserProfile(datingUserProfile: DatingUserProfile) {
        DatingNavigator.openUserProfile(this, datingUserProfile)
    }

    override fun openDatingHome() {
        DatingNavigator.openDatingHome(this)
    }

    /**
     * When this is the task's only activity, home is opened first, so finishing does not leave the
     * task empty.
     */
    override fun onBackPressedAction() {
        if (isTaskRoot) {
            DatingNavigator.openHome(this)
        }
        finish()
        overridePendingTransition(R.anim.anim_nothing, R.anim.anim_right_slide_out)
    }

    /**
     * A new overlay and viewer are built on every call, starting at index; the overlay's close
     * button closes this call's viewer.
     */
    override fun showImageViewer(images: List<String>, index: Int) {
        postOverlayView = PostOverlayView(this@DatingChatroomActivity).apply {
            onClickCloseListener = { imageViewerDialog.close() }
        }
        imageViewerDialog = StfalconImageViewer.Builder(this, images, ChatroomObserver(this, 2))
            .withStartPosition(index)
            .withOverlayView(postOverlayView)
            .show()
    }

    /**
     * Searches only the items already loaded in the paging snapshot; a message not loaded yet
     * gives -1 and nothing scrolls.
     */
    override fun scrollToMessage(m: DatingMessageInfo?) {
        val index = chatMessagePagingAdapter.snapshot().indexOfFirst {
            it?.messageId == m?.messageId
        }
        if (index == -1) {
            return
        }
        try {
            // RecyclerView scroll call, kept under its shrunk library name
            binding.rvChatMessages.smoothScrollToPosition(index)
        } catch (e: Exception) {
            // A failed scroll is only logged; the screen carries on.
            Log.d(logTag, "exception: ${e.message}")
        }
    }

    /**
     * The flags are stored on the dialog before it is shown, so it opens with this message's
     * unsend and delete options.
     */
    override fun showMessageActions(messageInfo: DatingMessageInfo, canUnsend: Boolean, canDelete: Boolean) {
        chatMessageActionsDialog.messageInfo = messageInfo
        chatMessageActionsDialog.canUnsend = canUnsend
        chatMessageActionsDialog.canDelete = canDelete
        chatMessageActionsDialog.showDialog()
    }

    /** A debounced tap on a view runs [onClick] (CoreActivity's paced clicks). */
    private fun View.clickDebounced(onClick: () -> Unit) = this.onClick(action = onClick)

    /** Collects the message pages and their load states, once the adapters are in place. */
    fun collectChatMessages() {
        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ChatMessageInitCoroutine(this@DatingChatroomActivity).run() }
        lifecycleScope.launch { ChatHistoryInitCoroutine(this@DatingChatroomActivity).run() }
    }

    /** Reloads the message pages (after a send, unsend, delete or answer). */
    fun refreshPagingData() {
        // Before the chat info has built the list (one of those answers can come first) there is nothing to reload.
        if (::chatMessagePagingAdapter.isInitialized) chatMessagePagingAdapter.refresh()
    }

    /** A choice on a question card. */
    override fun answerQuestion(messageId: String, answer: String) {
        // Passes the card's message id and the chosen answer to the view model.
        chatViewModel.answerChatQuestion(messageId, answer)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
