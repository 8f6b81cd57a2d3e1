package app.dating2

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.dating3.DatingInfoViewModel
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderDatingInfoItemBinding
import extensions.inflater

/**
 * 通用的 Dating 信息项 Holder
 *
 * @param parent 父容器
 * @param owner 页面 Owner
 * @param viewModel ViewModel 实例
 */
class DatingInfoItemHolder(
    parent: ViewGroup,
    val owner: LifecycleOwner,
    @JvmField val viewModel: DatingInfoViewModel
) : BaseViewHolder<HolderDatingInfoItemBinding>(
    HolderDatingInfoItemBinding::class.inflater(parent)
) {
    /** The page owner the row's observers live with (owner). */
    @JvmField
    val lifecycleOwner: LifecycleOwner = owner

    /** The activity the row is shown in. */
    fun getActivity() = ownerActivity

    companion object {
        /**
         * The view type constant for this holder; it must not clash with other view types in the
         * same adapter.
         */
        const val TYPE = 0
    }
}
