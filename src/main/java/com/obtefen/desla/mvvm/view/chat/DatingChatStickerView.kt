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
import model.StickerData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import util.dpToPx
import viewmodel.DatingChatViewModel

class DatingChatStickerView
@JvmOverloads
constructor(context: Context, attrs : AttributeSet)
    : BaseView<ViewDatingChatStickerBinding>(context, attrs), StickerListener {

    private var onClickStickerListener: ((StickerData) -> Unit)? = null
    lateinit var viewModel: DatingChatViewModel
    lateinit var chatStickerAdapter: StickerFrameAdapter

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLifeCycleObserver(): LifecycleObserver? {
        return null
    }

    // Maps a zero-based index to a two-digit, one-based file name, e.g. 0 gives "01.png" and 11
    // gives "12.png"; from 99 up the name has three digits.
    fun getStickerFileName(index: Int): String {
        return "${(index + 1).toString().padStart(2, '0')}.png"
    }

    override fun initialize() {
        // Needs a base activity at initialize time; with none attached, the !! throws.
        viewModel = getBaseActivity()!!.getViewModel<DatingChatViewModel>()
        chatStickerAdapter = StickerFrameAdapter(this)
    }

    override fun setupRecyclerView() {
        binding.rvStickers.gridLayoutManager(4)
        binding.rvStickers.adapter = chatStickerAdapter
        binding.rvStickers.customItemDecorator(verticalPx = dpToPx(getBaseActivity()!!, 5))
    }

    override fun observeViewModel() {
        // Observes with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed, not when this view detaches.
        viewModel.stickers.observe(getBaseActivity()!!, Observer {
            chatStickerAdapter.setItems(it)
        })
    }

    fun sendSticker(index : Int) {
        viewModel.sendSticker(index)
    }

    // Clicks are dropped until setOnClickStickerListener has been called.
    override fun onStickerClick(stickerData: StickerData) {
        onClickStickerListener?.invoke(stickerData)
    }

    override fun onViewDetached() {

    }

    fun setOnClickStickerListener(listener: (StickerData) -> Unit) {
        onClickStickerListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
