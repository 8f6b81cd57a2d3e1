/*
 * Shows a chat sticker grid. It takes a view model from the hosting activity and watches its
 * sticker state. On each successful load it puts 40 entries from one pack into a four-column grid
 * and sets that pack's icon and link. Choosing a group asks the view model to load it. A tapped
 * sticker goes to the listener set from outside.
 */
package com.obtefen.desla.mvvm.view.chat

import app.ui.adapter.StickerFrameAdapter
import app.ui.adapter.StickerListener
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import app.ui.base.BaseView
import com.obtefen.desla.databinding.ViewDatingChatStickerBinding
import extensions.customItemDecorator
import extensions.gridLayoutManager
import job.StickerData2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.ToastUtils.dpToPx
import chat.ui.StickerClickAction
import com.obtefen.spacexl.R
import state.ChatState
import chat.DatingChatStickerViewModel

class DatingChatStickerView
@JvmOverloads
constructor(context: Context, attrs : AttributeSet)
    : BaseView<ViewDatingChatStickerBinding>(context, attrs), StickerListener {

    // Null until setOnClickStickerListener is called, so taps before that are dropped.
    private var onClickStickerListener: ((StickerData2) -> Unit)? = null
    lateinit var viewModel: DatingChatStickerViewModel
    lateinit var chatStickerAdapter: StickerFrameAdapter

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    // Turns a zero-based index into a two-digit, one-based name: 0 gives 01.png and 39 gives
    // 40.png. padStart never shortens, so 99 gives 100.png.
    fun getStickerFileName(index: Int): String {
        return "${(index + 1).toString().padStart(2, '0')}.png"
    }

    // Must run before setupRecyclerView and observeViewModel, since they read these lateinit
    // fields and would throw otherwise.
    override fun initialize() {
        // Throws if getBaseActivity returns null. The view model is scoped to that activity, so
        // other views of the same activity share its state.
        viewModel = getBaseActivity()!!.getViewModel<DatingChatStickerViewModel>()
        chatStickerAdapter = StickerFrameAdapter(this)
    }

    override fun setupRecyclerView() {
        binding.rvStickers.gridLayoutManager(4)
        binding.rvStickers.adapter = chatStickerAdapter
        binding.rvStickers.customItemDecorator(verticalPx = dpToPx(getBaseActivity()!!, 5))
    }

    override fun observeViewModel() {
        // Only Success states update the grid, and other states leave the current stickers in
        // place.
        viewModel.stickers.observe(getBaseActivity()!!, Observer {
            if (it is ChatState.Success) {
                showStickerPack(it.data)
            }
        })
    }

    fun sendSticker(index : Int) {
        viewModel.sendSticker(index)
    }

    override fun onStickerClick(stickerData: StickerData2) {
        onClickStickerListener?.invoke(stickerData)
    }

    override fun onViewDetached() {

    }

    /** The panel's buttons: the pack [groupId] (3 or 1) is loaded and shown. */
    fun showStickerGroup(groupId: Int) {
        sendSticker(groupId)
    }

    /**
     * A loaded pack: its icon links to the LINE shop, and its 40 stickers fill the grid, each the
     * pack's folder_url (shown) and folder (sent) with the file names 01.png to 40.png.
     */
    fun showStickerPack(pack: com.torletia.base.mvvm.model.data.chat.StickerData) {
        // Pack ids are compared as strings, so any id other than "3" or "1" gets the placeholder
        // image.
        val icon = when (pack.id) {
            "3" -> R.mipmap.icon_sticker_1
            "1" -> R.mipmap.icon_sticker_2
            else -> R.drawable.icon_dating_avatar_placeholder
        }
        binding.ivStickerLineLink.setImageResource(icon)
        binding.flLineLink.setOnClickListener { StickerClickAction(this, pack).invoke() }
        // File names are appended directly to folderUrl and folder, with no separator added
        // between them.
        chatStickerAdapter.setItems((0 until 40).map {
            StickerData2(pack.folderUrl + getStickerFileName(it), pack.folder + getStickerFileName(it))
        })
    }

    fun setOnClickStickerListener(listener: (StickerData2) -> Unit) {
        onClickStickerListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
