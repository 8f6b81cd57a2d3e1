package app.dating2

import android.view.View
import android.view.ViewGroup
import app.dating.adapter.DatingCardActions
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderMyDatingCardBinding
import dating.DatingStore
import extensions.inflater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Inflates its layout into the given parent; actions starts as null and is assigned after
 * construction.
 */
class MyDatingCardHolder(
    parent: ViewGroup
) : BaseViewHolder<HolderMyDatingCardBinding>(
    HolderMyDatingCardBinding::class.inflater(parent)
), KoinComponent {

    private val store by inject<DatingStore>()

    /** The store the adapter reads the tag names from. */
    @JvmField
    val datingStore: Lazy<DatingStore> = inject()

    /** The photo-tap listener of the card bound last (set by MyDatingCardAdapter). */
    @JvmField
    var photoListener: PhotoIndexListener? = null

    /** The activity the card is shown in (null while detached). */
    val activity: core.ui.CoreActivity<*>?
        get() = ownerActivity

    /**
     * 动作事件回调
     */
    var actions: DatingCardActions? = null

    /**
     * 切换到下一张照片（最后一张之后回到第一张），并更新指示器和sections显示
     */
    fun scrollPhotoAndUpdateSections(currentPosition: Int, itemCount: Int) {
        binding.apply {
            // Wraps to the first photo after the last, e.g. with 4 items, position 3 goes to 0. If
            // itemCount is 0 or less, this also gives 0.
            val nextPosition = if (currentPosition < itemCount - 1) {
                currentPosition + 1
            } else {
                0 // 循环回到第一项
            }
            // The pager and the indicator get the same nextPosition so they stay in step.
            vp2Photos.setCurrentItem(nextPosition)
            datingPhotoIndicatorView.setSelected(nextPosition)

            // 根据当前位置更新各个section的显示/隐藏状态
            // 循环显示逻辑：
            // 位置 0, 3, 6, 9...: 显示岗位身份、星座
            // 位置 1, 4, 7, 10...: 显示个人简介
            // 位置 2, 5, 8, 11...: 显示个人标签
            val displayIndex = nextPosition % 3

            // 更新岗位身份和星座的显示
            llUserJob.visibility = if (displayIndex == 0) View.VISIBLE else View.GONE

            // Unlike DatingCardHolder, there is no distance row here; only job, zodiac, intro and
            // tags are toggled.
            llZodiacSign.visibility = if (displayIndex == 0) View.VISIBLE else View.GONE

            // 更新个人简介的显示
            llUserIntro.visibility = if (displayIndex == 1) View.VISIBLE else View.GONE

            // 更新个人标签的显示
            llUserSelfTags.visibility = if (displayIndex == 2) View.VISIBLE else View.GONE
        }
    }
}
