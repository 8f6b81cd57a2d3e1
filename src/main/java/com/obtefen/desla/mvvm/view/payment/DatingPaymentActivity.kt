/*
 * Shows a subscription paywall: it asks the view model for in-app products, fills up to two price
 * cards, and starts a Play Billing purchase when a card is tapped. Purchases reported by the
 * billing center go to receipt verification. The result of that check, of a restore and of a
 * coupon request comes back through view-model flows that the observers turn into a loading
 * dialog, result dialogs and toasts. The dialogs are lateinit, so initAdapters must run before
 * initNavigation, the observers or onCreate touch them. A looping asset video plays only between
 * onStart and onStop.
 */
package com.obtefen.desla.mvvm.view.payment

import navigation.ChatUtils
import app.util.ToastUtils.show as toastU
import screen.finishScreen as closeScreen
import screen.onScreenClick as clickDebounced
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.billing.BillingCenter
import com.android.billingclient.api.BillingFlowParams
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.torletia.base.mvvm.model.data.payment.IapProduct
import com.obtefen.desla.databinding.ActivityDatingPaymentBinding
import com.obtefen.spacexl.R
import app.dating.ui.CommonDialog
import dialog.LoadingDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.CampaignType
import app.model.ProductType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import state.ChatState
import app.dating3.PaymentViewModel

class DatingPaymentActivity : BaseActivity<ActivityDatingPaymentBinding>() {

    private val paymentViewModel: PaymentViewModel by viewModel()
    /**
     * Koin-provided billing center; this screen replaces its purchasesListener, so purchases
     * finished after launchFlow end up in verifyReceipt.
     */
    private val billingManager: BillingCenter by inject()

    /**
     * One loading dialog is shared by the coupon, restore and purchase observers: each Loading
     * shows it and each Success or Error dismisses it.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var iabServiceUnavailableDialog: CommonDialog
    private lateinit var purchaseRestoredDialog: CommonDialog
    private lateinit var nothingToRestoreDialog: CommonDialog
    private lateinit var subscriptionSuccessDialog: CommonDialog
    /**
     * Non-null only between onStart and onStop; a fresh player is built on every start and
     * released on every stop.
     */
    private var player: ExoPlayer? = null

    override fun initNavigation() {
        clickDebounced(binding.tvClose) {
            closeScreen()
        }
        clickDebounced(binding.tvRestorePurchases) {
            paymentViewModel.restorePurchase()
        }
        // Bridges the billing callback to the server: the outcome appears later on purchaseResult,
        // not here.
        billingManager.purchasesListener = { purchases ->
            paymentViewModel.verifyReceipt(purchases)
        }
        // Only the two success dialogs close the screen when confirmed; the unavailable and
        // nothing-to-restore dialogs leave it open.
        subscriptionSuccessDialog.positiveAction = {
            closeScreen()
        }
        purchaseRestoredDialog.positiveAction = {
            closeScreen()
        }
    }

    override fun applyStatusBarColor() {
        ChatUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(application, android.R.color.black),
            false,
            ContextCompat.getColor(application, android.R.color.black),
            false
        )
    }

    override fun initObservers() {
        // Collected in lifecycleScope, so every emission is handled until the activity is
        // destroyed.
        paymentViewModel.iapProducts.onEach { iapProducts ->
            when (iapProducts) {
                null -> Unit // nothing sent yet (the flow starts empty)
                is ChatState.Loading -> {
                    binding.progressBarPayment.isVisible = true
                    binding.clProductArea.isGone = true
                }

                is ChatState.Success -> {
                    // The payload carries the products and the campaign entries that may discount
                    // them.
                    val res = iapProducts.data
                    binding.progressBarPayment.isGone = true
                    binding.clProductArea.isVisible = true
                    // Pairs each product with the first campaign entry of the same campaignType,
                    // or with null when there is none.
                    val productsWithDiscounts = res.products.map { product ->
                        val discount = res.campaign.find { discount ->
                            discount.campaignType == product.campaignType
                        }
                        product to discount
                    }

                    // Only the first product of each of these three types is used; products of any
                    // other type are never shown.
                    val lifetimeProduct =
                        productsWithDiscounts.find { it.first.campaignType == CampaignType.Lifetime }
                    val yearlyProduct =
                        productsWithDiscounts.find { it.first.campaignType == CampaignType.Yearly }
                    val monthlyProduct =
                        productsWithDiscounts.find { it.first.campaignType == CampaignType.Monthly }

                    // The order sets priority: Lifetime, then Yearly, then Monthly. With no
                    // lifetime product, firstProduct is Yearly and secondProduct Monthly.
                    val products = mutableListOf(lifetimeProduct, yearlyProduct, monthlyProduct)

                    val firstProduct = products.firstOrNull { it != null }
                    // Removing the chosen pair lets the same search pick the next available
                    // product.
                    products.remove(firstProduct)
                    val secondProduct = products.firstOrNull { it != null }
                    // The divider between cards appears only when both cards have a product.
                    binding.view.isVisible = firstProduct != null && secondProduct != null

                    // Price of the monthly plan, used to work out the yearly saving; it is taken
                    // from the last offer's first pricing phase, as the cards do.
                    val monthlyPriceMicros = monthlyProduct?.first?.productDetails
                        ?.subscriptionOfferDetails?.lastOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros

                    // The lower-priority product fills llFirstProduct with alignStart false, so
                    // its discount badge stays hidden; the higher-priority one fills
                    // llSecondProduct.
                    showProductPrices(
                        firstProduct = secondProduct?.first,
                        discount = secondProduct?.second,
                        layout = binding.llFirstProduct,
                        tvOriginalPrice = binding.tvFirstOriginalPrice,
                        tvDailyPrice = binding.tvFirstDailyPrice,
                        tvDiscount = binding.tvFirstDiscount,
                        monthlyPriceMicros = monthlyPriceMicros,
                        alignStart = false
                    )

                    showProductPrices(
                        firstProduct = firstProduct?.first,
                        discount = firstProduct?.second,
                        layout = binding.llSecondProduct,
                        tvOriginalPrice = binding.tvSecondOriginalPrice,
                        tvDailyPrice = binding.tvSecondDailyPrice,
                        tvDiscount = binding.tvSecondDiscount,
                        monthlyPriceMicros = monthlyPriceMicros,
                        alignStart = true
                    )
                }

                is ChatState.Error -> {
                    // Only a toast is shown; the progress bar and product area keep their last
                    // state.
                    toastU(this, iapProducts.message)
                }
            }
        }.launchIn(lifecycleScope)
        // Coupon results only drive the loading dialog.
        paymentViewModel.couponResult.onEach { response ->
            when (response) {
                null -> Unit // nothing sent yet (the flow starts empty)
                is ChatState.Loading -> {
                    loadingDialog.showDialog()
                }

                is ChatState.Success -> {
                    loadingDialog.dismissDialogIfShowing()
                }

                is ChatState.Error -> {
                    loadingDialog.dismissDialogIfShowing()
                }
            }
        }.launchIn(lifecycleScope)
        paymentViewModel.restoreResult.onEach { response ->
            when (response) {
                null -> Unit // nothing sent yet (the flow starts empty)
                is ChatState.Loading -> {
                    loadingDialog.showDialog()
                }

                is ChatState.Success -> {
                    loadingDialog.dismissDialogIfShowing()
                    purchaseRestoredDialog.showDialog()
                }

                is ChatState.Error -> {
                    loadingDialog.dismissDialogIfShowing()
                    // Code -1 is treated as having nothing to restore; any other code shows the
                    // server message.
                    when (response.code) {
                        -1 -> {
                            nothingToRestoreDialog.showDialog()
                        }

                        else -> {
                            toastU(this, response.message)
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)
        // The server's answer to a receipt from a purchase made on this screen.
        paymentViewModel.purchaseResult.onEach { response ->
            when (response) {
                null -> Unit // nothing sent yet (the flow starts empty)
                is ChatState.Loading -> {
                    loadingDialog.showDialog()
                }

                is ChatState.Success -> {
                    loadingDialog.dismissDialogIfShowing()
                    subscriptionSuccessDialog.showDialog()
                }

                is ChatState.Error -> {
                    loadingDialog.dismissDialogIfShowing()
                    toastU(this, response.message)
                }
            }
        }.launchIn(lifecycleScope)
    }

    fun onInitComplete() {}

    // Prefers the details of the discounted product and buys its first subscription offer
    private fun launchBillingFlow(firstProduct: IapProduct?, secondProduct: IapProduct?) {
        // Returns without launching a flow when neither product has details.
        val productDetails = firstProduct?.productDetails
            ?: secondProduct?.productDetails
            ?: return
        // Returns without launching a flow when there is no offer token.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
            ?: return
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build()
        // The purchase outcome is not returned here; it arrives through purchasesListener.
        billingManager.launchFlow(
            this,
            listOf(productDetailsParams)
        )
    }

    /**
     * Fills one price card. Only AutoRenew products get prices, a badge and a click handler; for
     * other types the card may be visible but keeps its old text and does not respond to taps.
     */
    fun showProductPrices(
        firstProduct: IapProduct?,
        discount: IapProduct?,
        layout: View,
        tvOriginalPrice: TextView,
        tvDailyPrice: TextView,
        tvDiscount: TextView,
        monthlyPriceMicros: Long?,
        alignStart: Boolean
    ) {
        // An empty slot hides the whole card, and a missing campaign entry hides the badge before
        // the checks below may show it again.
        layout.isVisible = firstProduct != null
        tvDiscount.isVisible = discount != null
        if (firstProduct?.type == ProductType.AutoRenew) {
            val firstSubscriptionOffer = firstProduct.productDetails?.subscriptionOfferDetails
            val discountSubscriptionOffer = discount?.productDetails?.subscriptionOfferDetails

            // Prices come from the last offer and its first pricing phase.
            val firstOfferDetails = firstSubscriptionOffer?.lastOrNull()
            val discountOfferDetails = discountSubscriptionOffer?.lastOrNull()
            val campaignType = firstProduct.campaignType
            val priceAmountText =
                firstOfferDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            // A missing price becomes 0, which turns off both discount branches below.
            val priceAmountMicros =
                firstOfferDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
                    ?: 0
            val discountAmountMicros =
                discountOfferDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros
                    ?: 0
            // Currency code on the first line, formatted price on the second.
            tvOriginalPrice.text =
                "${firstOfferDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode}\n$priceAmountText"
            // How much cheaper the campaign price is than the regular price, in micros.
            val deductionAmountMicros = priceAmountMicros - discountAmountMicros
            when (campaignType) {
                CampaignType.Monthly -> {
                    // Long division truncates at each step: 59,990,000 micros becomes 59, then 59
                    // / 30 gives 1.
                    tvDailyPrice.text = application.getString(
                        R.string.payment_daily_cost,
                        priceAmountMicros / 1_000_000 / 30
                    )
                }

                CampaignType.Yearly -> {
                    // Same truncation: 479,990,000 micros gives 479, then 479 / 365 gives 1.
                    tvDailyPrice.text = application.getString(
                        R.string.payment_daily_cost,
                        priceAmountMicros / 1_000_000 / 365
                    )
                }

                // Lifetime has no daily price, so the text keeps whatever it held before.
                CampaignType.Lifetime -> {
                    /* do nothing */
                }

                else -> {
                    /* do nothing */
                }
            }

            // Percentage off, truncated: price 10,000,000 and campaign price 7,500,000 give a
            // deduction of 2,500,000, so 2,500,000 × 100 / 10,000,000 = 25.
            if (priceAmountMicros != 0L && discountAmountMicros != 0L && deductionAmountMicros != 0L) {
                tvDiscount.isVisible = true
                tvDiscount.text = String.format(
                    application.getString(R.string.payment_discount_title),
                    (deductionAmountMicros) * 100 / priceAmountMicros
                )
            } else if (priceAmountMicros != 0L && discountAmountMicros == 0L && campaignType == CampaignType.Yearly && monthlyPriceMicros != null) {
                // Yearly saving compared with twelve monthly payments
                tvDiscount.isVisible = true
                // Monthly 10,000,000 gives 120,000,000 for twelve months; a yearly price of
                // 60,000,000 gives 60,000,000 × 100 / 120,000,000 = 50.
                tvDiscount.text = String.format(
                    application.getString(R.string.payment_discount_title),
                    (monthlyPriceMicros * 12 - priceAmountMicros) * 100 / (monthlyPriceMicros * 12)
                )
            }
            // Cards laid out with alignStart false never show a badge, even if one was set just
            // above.
            if (!alignStart) {
                tvDiscount.isGone = true
            }
            // Re-registered on every Success emission. A tap buys the campaign product when it has
            // details, or else the card's own product.
            clickDebounced(layout) {
                launchBillingFlow(
                    firstProduct = discount,
                    secondProduct = firstProduct
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shown when billing cannot retry, but products are still requested below.
        if (!billingManager.retryEnabled) {
            iabServiceUnavailableDialog.showDialog()
        }
        paymentViewModel.fetchIapProducts()
    }

    override fun onStart() {
        super.onStart()
        // The player is built on each start and loops the bundled video with autoplay on.
        player = ExoPlayer.Builder(this).build().also { exoPlayer ->
            val mediaItems = listOf(
                MediaItem.fromUri("file:///android_asset/video/subscription_video.mp4")
            )
            exoPlayer.setMediaItems(mediaItems)
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
        // The GL surface, when the view uses one, must be resumed and paused together with the
        // activity.
        binding.exoPlayerView.player = player
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onResume()
    }

    override fun onStop() {
        super.onStop()
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onPause()
        // Releasing frees the decoder, and clearing the field stops a released player from being
        // used again.
        player?.release()
        player = null
    }

    override fun initAdapters() {
        // Creates every dialog the other methods depend on. Each dialog gets the fragment manager
        // and only a positive button.
        loadingDialog = LoadingDialog().apply { setFragmentManager(supportFragmentManager) }
        iabServiceUnavailableDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            configure(
                this@DatingPaymentActivity,
                titleRes = R.string.iab_service_unavailable_title,
                messageRes = R.string.iab_service_unavailable_content,
                positiveTextRes = R.string.common_ok,
                negativeTextRes = null
            )
        }
        nothingToRestoreDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            configure(
                this@DatingPaymentActivity,
                titleRes = R.string.nothing_to_restore_title,
                messageRes = R.string.nothing_to_restore_content,
                positiveTextRes = R.string.common_ok,
                negativeTextRes = null
            )
        }
        purchaseRestoredDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            configure(
                this@DatingPaymentActivity,
                titleRes = R.string.purchases_restored_title,
                messageRes = R.string.purchases_restored_content,
                positiveTextRes = R.string.common_ok,
                negativeTextRes = null
            )
        }
        subscriptionSuccessDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            configure(
                this@DatingPaymentActivity,
                titleRes = R.string.payment_subscription_success,
                messageRes = null,
                positiveTextRes = R.string.common_ok,
                negativeTextRes = null
            )
        }
    }

    companion object {
        private const val ZERO_INDEX = 0
    }
}
