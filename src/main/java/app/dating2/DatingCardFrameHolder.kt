package app.dating2

import android.view.ViewGroup
import app.dating.adapter.DatingCardListener
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingCardFrameBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; card events go through listener.
 */
class DatingCardFrameHolder(
    parent: ViewGroup,
    val listener: DatingCardListener,
) : BaseViewHolder<HolderDatingCardFrameBinding>(
    HolderDatingCardFrameBinding::class.inflater(parent)
), KoinComponent {

    /**
     * Resolved lazily from Koin on first access; public, so callers outside the holder can read
     * the same store.
     */
    val store by inject<DatingStore>()

    /** The store the frame list reads: my profile's frame and whether frames are unlocked. */
    fun getSettings(): DatingStore = store
}
