package com.torletia.core.component.others.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The page indicator of the image slider (layout_view_slider places six of them). Nothing in the
 * app sets it up yet, so it is a plain row for the slider to fill.
 */
public class PlutoIndicator extends LinearLayout {
    public PlutoIndicator(Context context) {
        this(context, null);
    }

    public PlutoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super so it overrides any orientation given in the layout's attributes; the
        // row is always horizontal.
        setOrientation(HORIZONTAL);
    }
}
