/*
 * Shows a stack of user cards in a frameless dialog and sends a feel action for each card the user
 * swipes. setDatingUsers replaces the queue and shows the dialog; showContent then builds a new
 * CardStackLayoutManager and DatingCardAdapter from a copy of that queue. Each swipe pops the head
 * of pendingUsers, which stays matched with the top card, maps the swipe direction to that user's
 * action, and sends it through DatingUserProfileViewModel. updateActionState limits the next card
 * to the swipe directions its user allows, and the dialog closes once the queue is empty.
 */
package app.dating.ui

import android.view.View
import android.view.animation.DecelerateInterpolator
import app.dating.adapter.DatingCardAdapter
import app.dating3.DatingUserProfileViewModel
import app.ui.base.BaseBindingDialogFragment
import com.obtefen.desla.databinding.DialogDatingUserCardBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import dating2.canScrollHorizontally
import dating2.canScrollVertically
import dating2.getActionDirections
import events.EventBus
import events.UserLikedEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.LinkedList

class DatingUserCardDialog : BaseBindingDialogFragment<DialogDatingUserCardBinding>(), CardStackListener {

    init {
        shouldShowProgressAfterShowingDialog(false)
    }

    /**
     * The head of this list is the top card: submitList keeps the same order, and each
     * onCardSwiped call pops one user.
     */
    private var pendingUsers = LinkedList<DatingUser>()
    private var isBackEnabled = false

    private lateinit var viewModel: DatingUserProfileViewModel
    private lateinit var cardStackViewManager: CardStackLayoutManager
    private lateinit var datingCardAdapter: DatingCardAdapter

    override fun getDialogStyle(): Int {
        return STYLE_NO_FRAME
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun initViewModel() {
        viewModel = hostActivity!!.getViewModel<DatingUserProfileViewModel>()
    }

    override fun setupViews() {

    }

    override fun setupListeners() {
        binding.ivBack.apply {
            setOnClickAction {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
    }

    override fun observeViewModel() {
        viewModel.sendUserFeelResult.observe(hostActivity!!) { }
    }

    fun setDatingUsers(datingUsers: List<DatingUser>, isBackEnabled: Boolean) {
        pendingUsers.clear()
        pendingUsers.addAll(datingUsers)
        this.isBackEnabled = isBackEnabled
        // The queue is replaced on every call, and showContent rebuilds the card stack from
        // pendingUsers.
        showDialog()
    }

    override fun showContent() = with(binding) {
        binding.ivBack.apply {
            // INVISIBLE keeps the button's space in the layout, and disabling it also blocks
            // clicks.
            visibility = if (isBackEnabled) View.VISIBLE else View.INVISIBLE
            isEnabled = isBackEnabled
        }

        cardStackViewManager = CardStackLayoutManager(hostActivity!!, this@DatingUserCardDialog)
        cardStackViewManager.apply {
            setOverlayInterpolator(DecelerateInterpolator())
        }
        datingCardAdapter = DatingCardAdapter()
        binding.cardStackView.layoutManager = cardStackViewManager
        binding.cardStackView.adapter = datingCardAdapter
        // toList hands the adapter a copy, so popping pendingUsers on each swipe does not change
        // the list the adapter holds.
        datingCardAdapter.submitList(pendingUsers.toList())
        updateActionState()
    }

    override fun onCardSwiped(direction: Direction) {
        val datingUser = pendingUsers.pop()
        // If the direction's action is null, handling ends at the elvis return after the user has
        // already been popped. Nothing is sent, and the next card's directions are not updated.
        val action = when (direction) {
            Direction.Left -> datingUser.action.left
            Direction.Right -> datingUser.action.right
            Direction.Top -> datingUser.action.top
            Direction.Bottom -> datingUser.action.bottom
        } ?: return

        // UserLikedEvent is sent only when likedMe is true and the action's feelType is 3 or more.
        // For example, with likedMe true, a feelType of 3 sends it and a feelType of 2 does not.
        if (datingUser.likedMe && action.feelType >= 3) {
            EventBus.send(UserLikedEvent(datingUser))
        }

        viewModel.sendUserFeel(
            datingUser.userId,
            action
        )

        // An empty queue after the pop means the last card was swiped. dismissAllowingStateLoss
        // closes the dialog even if the activity's state is already saved.
        if (pendingUsers.isNullOrEmpty()) {
            dismissAllowingStateLoss()
        } else {
            updateActionState()
        }
    }

    // Restricts swiping of the top card to the directions its user allows
    private fun updateActionState() {
        // peek returns null on an empty queue, and in that case the directions are left unchanged.
        val currentUser = pendingUsers.peek() ?: return
        val actionDirections = currentUser.getActionDirections()

        cardStackViewManager.apply {
            setCanScrollHorizontal(canScrollHorizontally(actionDirections))
            setCanScrollVertical(canScrollVertically(actionDirections))
            setDirections(actionDirections)
        }

    }

    override fun onCardAppeared(view: View, position: Int) {

    }

    override fun onCardCanceled() {

    }

    override fun onCardDisappeared(view: View, position: Int) {

    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {

    }

    override fun onCardRewound() {

    }
}
