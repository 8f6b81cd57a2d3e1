// Stand-in for yuyakaido CardStackView's CardStackListener (the library is not served by Maven Central).
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Told by CardStackLayoutManager what happens to the top card. */
public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    /**
     * This stub's manager never calls it, while the library does after a rewind.
     */
    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
