/*
 * Shows the user's own dating profile as a swipeable card stack, and leaves the screen as soon as
 * that card is swiped off. initAdapters creates the layout manager and the adapter, and
 * initObservers attaches both to the card stack view. onCreate then fills the adapter from the
 * injected store's profile, so both lateinit fields must already be set by that point. Every exit
 * goes through onBackPressedAction.
 */
package com.obtefen.desla.mvvm.view.profile

import screen.onScreenClick as clickDebounced
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.obtefen.desla.databinding.ActivityMyDatingCardPreviewBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import app.dating.adapter.MyDatingCardAdapter
import dating.DatingStore
import app.ui.base.BaseActivity
import screen.finishScreen as finishPage
import screen.setStatusBarColors as setColorsBy
import mappers.datingItem
import navigation.Navigator
import org.koin.core.component.inject

class MyDatingCardPreviewActivity : BaseActivity<ActivityMyDatingCardPreviewBinding>(), CardStackListener {
    lateinit var cardStackViewManager: CardStackLayoutManager
    lateinit var datingCardAdapter: MyDatingCardAdapter
    private val viewModel: DatingStore by inject()

    override fun initAdapters() {
        // The activity is also the swipe listener, so the empty callbacks below and
        // onCardDisappeared receive its events; swipes are limited to horizontal directions.
        cardStackViewManager = CardStackLayoutManager(this, this).apply {
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
        }
        datingCardAdapter = MyDatingCardAdapter()
    }

    override fun initViewModels() {
        val application = application
        val whiteColor = ContextCompat.getColor(application, android.R.color.white)
        setColorsBy(whiteColor, true, whiteColor, true)
    }

    override fun initObservers() {
        binding.cardStackView.also {
            cardStackViewManager.setMaxDegree(50f)
            cardStackViewManager.setScaleInterval(0.45f)
            it.layoutManager = cardStackViewManager
            it.adapter = datingCardAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that the adapter built in initAdapters exists; reading it
        // earlier would throw on the uninitialized lateinit field. The store's profile is mapped
        // into the list the adapter shows.
        datingCardAdapter.submitList(viewModel.userProfile.datingItem())
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardSwiped(direction: Direction) {}

    override fun onCardCanceled() {}

    override fun onCardAppeared(view: View, position: Int) {}

    override fun onCardRewound() {}

    override fun onBackPressedAction() {
        // When nothing sits below this screen in its task, home is opened before finishing so that
        // closing the preview does not end the task.
        if (isTaskRoot) Navigator.finishToHome(this)
        finishPage()
    }

    override fun initNavigation() {
        binding.ivBack.clickDebounced {
            onBackPressedAction()
        }
    }

    // Leaves the preview once a card has been swiped away
    override fun onCardDisappeared(view: View, position: Int) {
        onBackPressedAction()
    }
}
