// Stand-in for yuyakaido CardStackView's CardStackView (the library is not served by Maven Central).
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that shows its adapter's items as a stack of cards; CardStackLayoutManager does the work. */
public class CardStackView extends RecyclerView {
    /**
     * This stub has no swipe() or rewind(), unlike the library's CardStackView.
     */
    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
