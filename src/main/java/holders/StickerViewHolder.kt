package holders

import android.view.ViewGroup
import app.ui.adapter.StickerListener
import app.ui.base.BaseViewHolder
import com.torletia.core.databinding.HolderStickerItemBinding
import extensions.inflater

/**
 * One sticker of the chatroom's sticker panel; taps go to [listener].
 */
class StickerViewHolder(
    parent: ViewGroup,
    @JvmField val listener: StickerListener,
) : BaseViewHolder<HolderStickerItemBinding>(
    HolderStickerItemBinding::class.inflater(parent)
)
