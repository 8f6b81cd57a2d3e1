/*
 * Shows a promotion that, each time initData runs, picks one of two variants with even odds, loads
 * that variant's image and starts a ten-second countdown with the close button hidden.
 * promotionVariant is shared with the click listener, so tapping the image shares the text that
 * belongs to the variant on screen. Variant 1 pairs emimi_2 with getButtonText, and variant 2
 * pairs emimi_1 with getHintText. When the countdown finishes, the seconds label gives way to the
 * close button, which reports a positive result.
 */
package app.dating.ui

import android.view.View
import base.BaseDialog
import com.obtefen.desla.constants.DeslaConstants
import com.obtefen.desla.databinding.DialogFullscreenPromotionBinding
import com.obtefen.spacexl.R
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import app.share.ShareHelper
import kotlin.random.Random

class FullscreenPromotionDialog : BaseDialog<DialogFullscreenPromotionBinding>() {

    private val constants: DeslaConstants by inject()

    /**
     * Holds 1 until initData draws a variant, so only the values 1 and 2 ever reach the when
     * blocks below.
     */
    private var promotionVariant = 1
    private var countDownJob: Job? = null

    init {
        isCancelable = false
    }

    override fun initDialog() {
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun observeData() {
    }

    override fun onDismiss() {
    }

    override fun bindClickListeners() {
        binding.ivPromotionImage.setOnClickAction {
            ShareHelper.share(
                baseActivity!!,
                when (promotionVariant) {
                    1 -> constants.getButtonText()
                    2 -> constants.getHintText()
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        }
        binding.ivClose.setOnClickAction {
            callOnPositive()
        }
    }

    override fun getDialogStyle(): Int {
        return 2
    }

    override fun updateViews() {
    }

    override fun initData() {
        // nextInt(0, 100) yields 0 to 99, so 50 values map to 1 and 50 map to 2. For example, a
        // draw of 49 gives 1 and a draw of 50 gives 2.
        promotionVariant = Random.nextInt(0, 100).let { nextInt ->
            if (nextInt < 50) {
                1
            } else {
                2
            }
        }
        binding.ivPromotionImage.loadImage(
            when (promotionVariant) {
                1 -> R.mipmap.emimi_2
                2 -> R.mipmap.emimi_1
                else -> throw NoWhenBranchMatchedException()
            }
        )
        // The close button stays hidden until the countdown has finished.
        binding.ivClose.visibility = View.GONE
        binding.tvRemainingTime.visibility = View.VISIBLE
        // Cancels a countdown left over from an earlier initData, so two timers never write to the
        // same label.
        countDownJob?.cancel()
        countDownJob = startCoroutineCountDownTimer(
            countDownInterval = 1000L,
            countDownTime = 10000L,
            onActive = { remainingTime, _ ->
                updateCountdown(remainingTime)
            },
            onFinished = {
                countDownJob?.cancel()
                countDownJob = null
                binding.ivClose.visibility = View.VISIBLE
                binding.tvRemainingTime.visibility = View.GONE
            },
        )
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        // Integer division truncates, so 9500 ms left shows as 9.
        val seconds = millisUntilFinished / 1000
        binding.tvRemainingTime.text = seconds.toString()
    }
}
