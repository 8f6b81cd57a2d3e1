/*
 * Draws a row of page dots for a set of photos. setPageCount and setCount both lead to
 * rebuildIndicators, which replaces every child with one dot per item and then selects the first.
 * setSelected resizes each dot and recolours it, so the selected one is wider and white. Sizes are
 * dp constants converted with dpToPx.
 */
package com.obtefen.desla.mvvm.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleObserver
import app.ui.base.BaseView
import com.google.android.flexbox.FlexboxLayout
import com.obtefen.desla.databinding.ViewDatingPhotoIndicatorBinding
import com.obtefen.desla.databinding.ViewDatingPhotoIndicatorItemBinding
import com.obtefen.spacexl.R
import util.dpToPx

class DatingPhotoIndicatorView(context: Context, attrs: AttributeSet) :
    BaseView<ViewDatingPhotoIndicatorBinding>(context, attrs) {

    override val layoutWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val layoutHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initialize() = Unit

    override fun bindClickListeners() = Unit

    override val lifeCycleObserver: LifecycleObserver?
        get() = null

    override fun onResume() = Unit

    override fun onPause() = Unit


    /**
     * Removing the old children first makes repeated calls replace dots instead of appending them;
     * a count of 0 or 1 leaves the row empty.
     */
    fun rebuildIndicators(itemsCount: Int) {
        binding.llRoot.removeAllViews()
        if (itemsCount <= 1) return

        val size = baseActivity!!.dpToPx(PHOTO_SIZE)
        val gap = baseActivity!!.dpToPx(PHOTO_GAP)
        // The width is the dot size and the height is the gap, so every dot starts 10dp by 10dp.
        // This one params object is shared until setSelected gives each dot its own.
        val params = FlexboxLayout.LayoutParams(
            size,
            gap,
        )
        repeat(itemsCount) {
            binding.llRoot.addView(
                ViewDatingPhotoIndicatorItemBinding.inflate(baseActivity!!.layoutInflater)
                    .apply {
                        llBackground.background = ContextCompat.getDrawable(baseActivity!!, R.color.color_80333333)
                    }
                    .root,
                params,
            )
        }
        setSelected(0)
    }

    /** One dot per photo (the cards call it so). */
    fun setCount(itemsCount: Int) = rebuildIndicators(itemsCount)

    /** setCount under the name MyDatingCardAdapter uses. */
    fun setPageCount(itemsCount: Int) = setCount(itemsCount)

    /**
     * With 3 dots and index 1, the widths become 10, 40 and 10 dp, all 10dp tall, and only the
     * middle dot is white. An index outside 0 until childCount leaves every dot unselected.
     */
    fun setSelected(index: Int) {
        if (binding.llRoot.childCount <= 1) return

        binding.llRoot.children.forEachIndexed { i, childView ->
            val isSelected = index == i
            val size = baseActivity!!.dpToPx(if (isSelected) SELECTED_PHOTO_SIZE else PHOTO_SIZE)
            val gap = baseActivity!!.dpToPx(PHOTO_GAP)
            childView.layoutParams = FlexboxLayout.LayoutParams(
                size,
                gap,
            )
            childView.findViewById<LinearLayout>(R.id.llBackground)!!.background = ContextCompat.getDrawable(
                baseActivity!!,
                if (isSelected) android.R.color.white else R.color.color_80333333,
            )
        }
    }

    companion object {
        /**
         * All three values are dp and are converted to pixels where they are used.
         */
        private const val PHOTO_SIZE = 10
        private const val SELECTED_PHOTO_SIZE = 40
        private const val PHOTO_GAP = 10
    }
}
