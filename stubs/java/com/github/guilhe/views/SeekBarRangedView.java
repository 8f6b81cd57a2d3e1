// Stand-in for guilhe's SeekBarRangedView (the library is not served by Maven Central).
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds a range (min..max) and the part of it that is selected, and reports the selected min and max.
 * Drawn as a grey track, the selected part in blue and two dark blue round thumbs as tall as the view;
 * a drag moves the thumb nearer to where it starts, reporting onChanging while the finger moves and
 * onChanged when it lifts. A disabled view takes no touch (it falls to its parent).
 */
public class SeekBarRangedView extends View {
    /** Told when the selected range has changed. */
    public interface OnSeekBarRangedChangeListener {
        void onChanged(SeekBarRangedView view, float minValue, float maxValue);

        void onChanging(SeekBarRangedView view, float minValue, float maxValue);
    }

    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMinValue = 0f;
    private float selectedMaxValue = 100f;
    private OnSeekBarRangedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Whether the current drag moves the min thumb (else the max thumb). */
    private boolean draggingMin;

    public SeekBarRangedView(Context context) {
        this(context, null);
    }

    public SeekBarRangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getSelectedMinValue() {
        return selectedMinValue;
    }

    public float getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setMinValue(float value) {
        minValue = Math.min(value, maxValue);
        setSelectedMinValue(selectedMinValue);
        setSelectedMaxValue(selectedMaxValue);
    }

    public void setMaxValue(float value) {
        maxValue = Math.max(value, minValue);
        setSelectedMaxValue(selectedMaxValue);
        setSelectedMinValue(selectedMinValue);
    }

    /** Kept within min..selected max. */
    public void setSelectedMinValue(float value) {
        moveMin(value);
        changed();
    }

    /** Kept within selected min..max. */
    public void setSelectedMaxValue(float value) {
        moveMax(value);
        changed();
    }

    public void setOnSeekBarRangedChangeListener(OnSeekBarRangedChangeListener listener) {
        this.listener = listener;
    }

    private void moveMin(float value) {
        selectedMinValue = Math.max(minValue, Math.min(value, Math.min(selectedMaxValue, maxValue)));
        invalidate();
    }

    private void moveMax(float value) {
        selectedMaxValue = Math.min(maxValue, Math.max(value, Math.max(selectedMinValue, minValue)));
        invalidate();
    }

    private void changed() {
        if (listener != null) listener.onChanged(this, selectedMinValue, selectedMaxValue);
    }

    /** The thumbs' radius: half the height, so the track runs from radius to width - radius. */
    private float radius() {
        return getHeight() / 2f;
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        return radius() + (getWidth() - 2 * radius()) * (span == 0f ? 0f : (value - minValue) / span);
    }

    private float valueAt(float x) {
        float track = getWidth() - 2 * radius();
        return minValue + (maxValue - minValue) * (track <= 0f ? 0f : (x - radius()) / track);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, line = getHeight() / 8f, left = xOf(selectedMinValue), right = xOf(selectedMaxValue);
        paint.setColor(isEnabled() ? 0xFFBDBDBD : 0xFFE0E0E0);
        canvas.drawRect(radius(), y - line / 2, getWidth() - radius(), y + line / 2, paint);
        paint.setColor(isEnabled() ? 0xFF2E6CB7 : 0xFF9E9E9E);
        canvas.drawRect(left, y - line, right, y + line, paint);
        paint.setColor(isEnabled() ? 0xFF0D3B73 : 0xFF757575);
        canvas.drawCircle(left, y, radius(), paint);
        canvas.drawCircle(right, y, radius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb; where both stand on one spot, the one that can move that way.
                float toMin = Math.abs(event.getX() - xOf(selectedMinValue)), toMax = Math.abs(event.getX() - xOf(selectedMaxValue));
                draggingMin = toMin < toMax || (toMin == toMax && value < selectedMinValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) moveMin(value); else moveMax(value);
                if (listener != null) listener.onChanging(this, selectedMinValue, selectedMaxValue);
                return true;
            case MotionEvent.ACTION_UP:
                if (draggingMin) moveMin(value); else moveMax(value);
                changed();
                return true;
            case MotionEvent.ACTION_CANCEL:
                changed();
                return true;
            default:
                return false;
        }
    }
}
