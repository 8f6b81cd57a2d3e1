package app.dating2

import android.view.View
import android.view.ViewGroup
import app.dating.adapter.DatingCardActions
import app.ui.base.BaseViewHolder
import core.ui.CoreActivity
import com.obtefen.desla.databinding.HolderDatingCardBinding
import dating.DatingStore
import dating2.DatingUserInfo
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; actions starts as null and is assigned after
 * construction.
 */
class DatingCardHolder(
    parent: ViewGroup
) : BaseViewHolder<HolderDatingCardBinding>(
    HolderDatingCardBinding::class.inflater(parent)
), KoinComponent {

    private val store by inject<DatingStore>()

    /** The store the adapter reads the viewer's own tags and the tag names from. */
    @JvmField
    val datingStore: Lazy<DatingStore> = inject()

    /** The photo-tap listener of the card bound last (set by DatingCardAdapter). */
    @JvmField
    var photoPageListener: PhotoPageListener? = null

    /** The activity the card is shown in (null while detached). */
    val activity: CoreActivity<*>?
        get() = ownerActivity

    /**
     * 动作事件回调
     */
    var actions: DatingCardActions? = null

    /**
     * 根据当前索引显示/隐藏不同的信息区域
     *
     * - 索引 0, 3, 6...: 显示工作信息 + 星座 + 距离（有距离数据时）
     * - 索引 1, 4, 7...: 显示个人简介
     * - 索引 2, 5, 8...: 显示个人标签
     *
     * @param userInfo 用户信息
     * @param position 当前索引
     */
    fun bindSectionVisibility(userInfo: DatingUserInfo, position: Int) {
        // Cycles the sections in steps of three, e.g. position 7 gives 1, which shows the intro. A
        // negative position gives a negative remainder, so every section is hidden.
        val sectionIndex = position % 3

        // 显示/隐藏工作信息
        binding.llUserJob.visibility = if (sectionIndex == 0) View.VISIBLE else View.GONE

        // 显示/隐藏星座信息
        binding.llZodiacSign.visibility = if (sectionIndex == 0) View.VISIBLE else View.GONE

        // 显示/隐藏距离信息（有距离数据时）
        binding.llDistance.visibility = if (sectionIndex == 0 && userInfo.distance != null) {
            // Distance is shown only on the job section and only when userInfo.distance is not
            // null; otherwise it is GONE even at index 0.
            View.VISIBLE
        } else {
            View.GONE
        }

        // 显示/隐藏个人简介
        binding.llUserIntro.visibility = if (sectionIndex == 1) View.VISIBLE else View.GONE

        // 显示/隐藏个人标签
        binding.llUserSelfTags.visibility = if (sectionIndex == 2) View.VISIBLE else View.GONE
    }
}
