/*
 * Binds the layout_view_slider layout: a ConstraintLayout root holding a RecyclerView, a TextView
 * and six PlutoIndicator views. inflate builds the tree, and bind resolves all eight children by
 * id in a fixed order. bind returns a binding only when every child is present; otherwise it
 * throws a NullPointerException naming the first absent id. All eight are required, so a layout
 * variant without any one of them cannot be bound here.
 */
package com.torletia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletia.core.component.others.imageslider.PlutoIndicator;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutViewSliderBinding implements ViewBinding {
    /**
     * The six indicator fields are distinct views, each with its own id and null check, and bind
     * treats none of them as optional.
     */
    public final PlutoIndicator defaultBottomEndIndicator;
    public final PlutoIndicator defaultBottomStartIndicator;
    public final PlutoIndicator defaultCenterBottomIndicator;
    public final PlutoIndicator defaultCenterTopEndIndicator;
    public final PlutoIndicator defaultCenterTopIndicator;
    public final PlutoIndicator defaultCenterTopStartIndicator;
    public final RecyclerView rvSlider;
    public final TextView txtIndicator;
    /**
     * Typed ConstraintLayout because bind casts the layout root to that class. getRoot returns it
     * unchanged.
     */
    private final ConstraintLayout rootView;

    /**
     * Six parameters share the PlutoIndicator type, so the compiler cannot catch a swapped
     * argument. bind's call must keep this order, starting with the bottom-end indicator.
     */
    private LayoutViewSliderBinding(ConstraintLayout rootView, PlutoIndicator defaultBottomEndIndicator, PlutoIndicator defaultBottomStartIndicator, PlutoIndicator defaultCenterBottomIndicator, PlutoIndicator defaultCenterTopEndIndicator, PlutoIndicator defaultCenterTopIndicator, PlutoIndicator defaultCenterTopStartIndicator, RecyclerView rvSlider, TextView txtIndicator) {
        this.rootView = rootView;
        this.defaultBottomEndIndicator = defaultBottomEndIndicator;
        this.defaultBottomStartIndicator = defaultBottomStartIndicator;
        this.defaultCenterBottomIndicator = defaultCenterBottomIndicator;
        this.defaultCenterTopEndIndicator = defaultCenterTopEndIndicator;
        this.defaultCenterTopIndicator = defaultCenterTopIndicator;
        this.defaultCenterTopStartIndicator = defaultCenterTopStartIndicator;
        this.rvSlider = rvSlider;
        this.txtIndicator = txtIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutViewSliderBinding bind(View rootView) {
        // The resource ids are snake_case while the fields are camelCase, so searching the layout
        // for a field name will not find its view. i starts at the first id and is overwritten
        // before each later search.
        int i = R.id.default_bottom_end_indicator;
        // A view of another class under this id throws ClassCastException at the cast. Only
        // absence leads to the null path and the NullPointerException.
        PlutoIndicator defaultBottomEndIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, R.id.default_bottom_end_indicator);
        if (defaultBottomEndIndicator != null) {
            i = R.id.default_bottom_start_indicator;
            PlutoIndicator defaultBottomStartIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, R.id.default_bottom_start_indicator);
            if (defaultBottomStartIndicator != null) {
                i = R.id.default_center_bottom_indicator;
                PlutoIndicator defaultCenterBottomIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, R.id.default_center_bottom_indicator);
                if (defaultCenterBottomIndicator != null) {
                    i = R.id.default_center_top_end_indicator;
                    PlutoIndicator defaultCenterTopEndIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, R.id.default_center_top_end_indicator);
                    if (defaultCenterTopEndIndicator != null) {
                        i = R.id.default_center_top_indicator;
                        PlutoIndicator defaultCenterTopIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, R.id.default_center_top_indicator);
                        if (defaultCenterTopIndicator != null) {
                            i = R.id.default_center_top_start_indicator;
                            PlutoIndicator defaultCenterTopStartIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, R.id.default_center_top_start_indicator);
                            if (defaultCenterTopStartIndicator != null) {
                                // rvSlider is searched only after all six indicators were found.
                                // If the layout is missing both an indicator and rvSlider, the
                                // message names the indicator.
                                i = R.id.rvSlider;
                                RecyclerView rvSlider = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSlider);
                                if (rvSlider != null) {
                                    // txt_indicator is the last lookup. If it alone is absent,
                                    // seven lookups succeed, i is R.id.txt_indicator, and the
                                    // throw reports that name.
                                    i = R.id.txt_indicator;
                                    TextView txtIndicator = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_indicator);
                                    if (txtIndicator != null) {
                                        // Reached only when all eight children are non-null.
                                        // rootView is cast to ConstraintLayout here, after the
                                        // lookups.
                                        return new LayoutViewSliderBinding((ConstraintLayout) rootView, defaultBottomEndIndicator, defaultBottomStartIndicator, defaultCenterBottomIndicator, defaultCenterTopEndIndicator, defaultCenterTopIndicator, defaultCenterTopStartIndicator, rvSlider, txtIndicator);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id held in i into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static LayoutViewSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutViewSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself for bind.
        // parent only supplies layout params, and the root is added to it below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_view_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
