package com.obtefen.desla.mvvm.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import app.dating3.DatingUserProfileViewModel
import app.ui.base.BaseView
import app.util.ToastUtils
import com.google.common.collect.formatCountdown
import com.obtefen.desla.databinding.ViewGetFreeVipBinding
import com.obtefen.spacexl.R
import dating.DatingStore
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import state.ChatState
import java.util.Calendar
import java.util.TimeZone

/**
 * The free Pro trial button. A tap claims the trial (DatingUserProfileViewModel.getFreeVip),
 * whose response replaces the stored profile; the view then shows how many days the trial
 * gives, or, while the next one is not yet due (MyDatingUserProfile.nextFreeProActiveAt), how long
 * until it is, with the button off. The view model is the host activity's, as the other dating
 * views share theirs.
 */
class GetFreeVipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseView<ViewGetFreeVipBinding>(context, attrs) {

    override val layoutWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val layoutHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
    override val lifeCycleObserver: LifecycleObserver? get() = null

    /**
     * Resolved from Koin on each access, so the profile read below is whatever the store holds at
     * that moment.
     */
    private val store: DatingStore get() = GlobalContext.get().get()
    private var viewModel: DatingUserProfileViewModel? = null

    override fun initialize() {
        binding.progressBar.visibility = View.GONE
        // Null when the view has no host activity; taps then do nothing and no result is observed.
        viewModel = baseActivity?.getViewModel<DatingUserProfileViewModel>()
    }

    /** The click binding turns the button on; the trial info then sets it as the stored profile allows. */
    override fun bindClickListeners() {
        binding.llGetFreePro.setOnDebouncedClickListener { viewModel?.getFreeVip() }
        showFreeProInfo()
    }

    override fun observeViewModel() {
        val activity = baseActivity ?: return
        // The observer is tied to the activity's lifecycle, so results stop arriving once it is
        // destroyed.
        viewModel?.freeVipResult?.observe(activity) { renderUiState(this, it) }
    }

    /** The days the trial gives, or the time until the next one with the button off. */
    fun showFreeProInfo() {
        val profile = store.userProfile
        // timeInMillis is epoch time whatever the zone, so now is epoch seconds, the unit
        // nextFreeProActiveAt is compared in.
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).timeInMillis / 1000
        val nextAt = profile?.nextFreeProActiveAt ?: 0L
        // No profile means not available. A missing nextFreeProActiveAt counts as 0, which is
        // always due.
        val available = profile != null && nextAt <= now
        binding.llGetFreePro.isEnabled = available
        binding.tvFreeProDays.text = context.getString(R.string.dating_free_pro_days, profile?.nextFreeProExtendDay ?: 0)
        // The countdown shows only for a profile whose next trial is still ahead.
        binding.tvFreeProDaysCountdown.visibility = if (available || profile == null) View.GONE else View.VISIBLE
        if (!available && profile != null) {
            // The seconds left become milliseconds for formatCountdown, e.g. 3661 s left shows
            // "01:01:01".
            binding.tvFreeProDaysCountdown.text =
                context.getString(R.string.dating_free_pro_countdown, ((nextAt - now) * 1000).formatCountdown(context))
        }
    }

    companion object {
        /** The claim's states: the spinner while loading, then the stored profile's trial info; an error is toasted. */
        @JvmStatic
        fun renderUiState(view: GetFreeVipView, state: ChatState<*>) {
            val binding = view.binding
            // The button stays off while the claim runs; showFreeProInfo turns it back on only if
            // the stored profile allows.
            if (state is ChatState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.llGetFreePro.isEnabled = false
                return
            }
            binding.progressBar.visibility = View.GONE
            // An error still falls through to showFreeProInfo, so the button and countdown match
            // the stored profile again.
            if (state is ChatState.Error) ToastUtils.show(view.context, state.message)
            view.showFreeProInfo()
        }
    }
}
