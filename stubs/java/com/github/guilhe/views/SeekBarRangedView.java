// Stand-in for guilhe's SeekBarRangedView (the library is not served by Maven Central).
package com.github.guilhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Holds a range (min..max) and the part of it that is selected, and reports the selected min and max. */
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
        selectedMinValue = Math.max(minValue, Math.min(value, Math.min(selectedMaxValue, maxValue)));
        changed();
    }

    /** Kept within selected min..max. */
    public void setSelectedMaxValue(float value) {
        selectedMaxValue = Math.min(maxValue, Math.max(value, Math.max(selectedMinValue, minValue)));
        changed();
    }

    public void setOnSeekBarRangedChangeListener(OnSeekBarRangedChangeListener listener) {
        this.listener = listener;
    }

    private void changed() {
        if (listener != null) listener.onChanged(this, selectedMinValue, selectedMaxValue);
        invalidate();
    }
}
