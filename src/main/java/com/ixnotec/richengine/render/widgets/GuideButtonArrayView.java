/*
 * A GuideButtonView variant for button arrays that spaces sibling buttons once attached: every
 * button after the first gets a 10-unit gap, placed above it in a LinearContainerView and to its
 * left in a FlexboxLayout.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixnotec.richengine.render.containers.LinearContainerView;
import com.ixnotec.richengine.render.util.WidgetUtil;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

/**
 * Custom arrayButton
 */

public class GuideButtonArrayView extends GuideButtonView {

    private final Context context;

    public GuideButtonArrayView(Context context, PropsBase properties) {
        super(context, properties);
        this.context = context;
    }

    /**
     * Styles other than an empty one or "outline" (so "outline-block" too) stack with a top gap
     * when the parent is a LinearContainerView and otherwise take a leading gap; empty or
     * "outline" styles take guideButton's width and the leading gap. The first child (index 0)
     * gets no gap.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int marginValueInPixels = 0;
        if (!TextUtils.isEmpty(properties.getStyle()) && !properties.getStyle().equals("outline")) {
            if (getParent() instanceof LinearContainerView) {
                LinearLayout parent = (LinearLayout) getParent();
                int index = parent.indexOfChild(this);
                marginValueInPixels = index > 0 ? WidgetUtil.convertPixelToDp(context, 10f) : 0;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
                layoutParams.setMargins(0, marginValueInPixels, 0, 0);
            } else {
                setFlexMargin(marginValueInPixels);
            }

        }
        else {
            this.getLayoutParams().width = guideButton.width;
            setFlexMargin(marginValueInPixels);
        }
    }

    /**
     * The argument is used only for the first child; any later child gets 10 converted units on
     * the left, so the third button (index 2) gets the same gap as the second.
     */
    private void setFlexMargin(int marginValueInPixels) {
        FlexboxLayout parent = (FlexboxLayout) this.getParent();
        int index = parent.indexOfChild(this);
        marginValueInPixels = index > 0 ? WidgetUtil.convertPixelToDp(context, 10f) : marginValueInPixels;
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) this.getLayoutParams();
        layoutParams.setMargins(marginValueInPixels, 0, 0, 0);
    }
}
