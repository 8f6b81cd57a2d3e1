// Stand-in for yuyakaido CardStackView's CardStackLayoutManager (the library is not served by Maven Central).
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out the card at the top position over the whole list, with the next card behind it. A drag
 * (the list's own scrolling) moves and tilts the top card; when the drag ends past a quarter of
 * the list's width or height in an allowed direction the card is swiped: the listener hears
 * onCardDisappeared, onCardSwiped and onCardAppeared for the next card. Otherwise the card goes
 * back and the listener hears onCardCanceled. A card's overlays, the views with the ids left_overlay,
 * right_overlay, top_overlay and bottom_overlay, are hidden until a drag shows the one of its way,
 * faded in through the overlay interpolator.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Fixed here with no setter, while the library defaults to 0.3 and lets setSwipeThreshold
     * change it.
     */
    private static final float SWIPE_THRESHOLD = 0.25f;

    private final CardStackListener listener;
    private List<Direction> directions = Direction.FREEDOM;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private float maxDegree = 20f;
    private float scaleInterval = 0.95f;
    private Interpolator overlayInterpolator = new LinearInterpolator();

    private int topPosition;
    private int dx;
    private int dy;
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dx -= delta;
        moveTopCard();
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dy -= delta;
        moveTopCard();
        return delta;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) topPosition = count;
        // The card behind first, so the top card is drawn over it.
        for (int position = Math.min(topPosition + 1, count - 1); position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float scale = position == topPosition ? 1f : scaleInterval;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setRotation(0f);
            showOverlay(view, null, 0f);
        }
        dx = 0;
        dy = 0;
        View top = findViewByPosition(topPosition);
        if (top != null && appearedPosition != topPosition && listener != null) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dx == 0 && dy == 0)) return;
        View top = findViewByPosition(topPosition);
        Direction direction = direction();
        float ratio = ratio();
        dx = 0;
        dy = 0;
        if (top != null && ratio >= SWIPE_THRESHOLD && directions.contains(direction)) {
            int swiped = topPosition++;
            if (listener != null) {
                listener.onCardDisappeared(top, swiped);
                listener.onCardSwiped(direction);
            }
            // The card drops out at the next layout with no fly-out animation, unlike the library.
            requestLayout();
        } else {
            if (top != null) {
                // Snaps back at once, where the library animates the card home.
                top.setTranslationX(0f);
                top.setTranslationY(0f);
                top.setRotation(0f);
                showOverlay(top, null, 0f);
            }
            if (listener != null) listener.onCardCanceled();
        }
    }

    private void moveTopCard() {
        View top = findViewByPosition(topPosition);
        if (top == null) return;
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        float progress = Math.min(1f, overlayInterpolator.getInterpolation(ratio()));
        top.setRotation(maxDegree * Math.signum(dx) * progress);
        showOverlay(top, direction(), progress);
        if (listener != null) listener.onCardDragging(direction(), ratio());
    }

    /** Shows the overlay of [shown] at [alpha] and hides the card's others. */
    private static void showOverlay(View card, Direction shown, float alpha) {
        for (Direction direction : Direction.values()) {
            String name = direction.name().toLowerCase(java.util.Locale.ROOT) + "_overlay";
            View overlay = card.findViewById(card.getResources().getIdentifier(name, "id", card.getContext().getPackageName()));
            if (overlay != null) overlay.setAlpha(direction == shown ? alpha : 0f);
        }
    }

    /** The way the top card has been moved furthest, relative to the list's size. */
    private Direction direction() {
        if (Math.abs(dx) * getHeight() >= Math.abs(dy) * getWidth()) {
            return dx < 0 ? Direction.Left : Direction.Right;
        }
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio() {
        float x = getWidth() == 0 ? 0f : Math.abs(dx) / (float) getWidth();
        float y = getHeight() == 0 ? 0f : Math.abs(dy) / (float) getHeight();
        return Math.min(1f, Math.max(x, y));
    }
}
