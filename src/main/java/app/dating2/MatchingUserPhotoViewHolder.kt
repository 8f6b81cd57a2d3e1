package app.dating2

import android.view.ViewGroup
import app.dating.adapter.DatingCardActions
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderMatchingUserDatingPhotoBinding
import extensions.inflater

/**
 * One photo page of another user's card; a tap reports the page's index to [callback]
 * (ReportSelectedIndexAction), which moves the card on to the next photo.
 */
class MatchingUserPhotoViewHolder(
    parent: ViewGroup,
    @JvmField val callback: DatingCardActions,
) : BaseViewHolder<HolderMatchingUserDatingPhotoBinding>(
    HolderMatchingUserDatingPhotoBinding::class.inflater(parent)
) {
    /** The page this holder shows, or null while it is not bound to a position. */
    val selectedIndex: Int?
        get() = adapterPositionOrNull
}
