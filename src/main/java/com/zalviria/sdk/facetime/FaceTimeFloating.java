/*
 * Compact variant of the phone call strip: a fixed-width, 27dp-tall grey row. Its sizes come from
 * overridden getters that the inherited constructor calls while it builds the layout, so they
 * return constants rather than fields, which would still be unset at that point.
 */
package com.zalviria.sdk.facetime;

import static com.zalviria.sdk.DimensionsKt2.dpToPx;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class FaceTimeFloating extends FaceTimePhone {

    public FaceTimeFloating(Context context, boolean isFrontCameraEnabled, boolean isScreenSharingEnabled) {
        super(context, isFrontCameraEnabled, isScreenSharingEnabled);
    }

    @Override
    protected void setupLayout() {
        LinearLayout.LayoutParams linearLayout;
        // With only the back view the row is one frame wide (27dp); otherwise it also fits the
        // bar, 27 + 4 = 31dp.
        if (!hasFront && hasBack) {
            linearLayout = new LinearLayout.LayoutParams(dpToPx(getFrameWidth()), dpToPx(getRowHeight()));
        } else {
            linearLayout = new LinearLayout.LayoutParams(dpToPx(getPanelWidth()), dpToPx(getRowHeight()));
        }
        setLayoutParams(linearLayout);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START);
        setBackgroundColor(0xFFE7E7E7);
    }

    @Override
    protected int getFrameWidth() {
        return 27;
    }

    @Override
    protected int getBarWidth() {
        return 4;
    }

    /**
     * Frame width plus bar width. This is not an override and is used only by setupLayout here.
     */
    protected int getPanelWidth() {
        return 31;
    }

    @Override
    protected int getRowHeight() {
        return 27;
    }

    @Override
    protected void buildDualLayout() {
        super.buildDualLayout();
    }

    @Override
    protected void buildFrontLayout() {
        super.buildFrontLayout();
    }

    @Override
    protected void buildBackLayout() {
        super.buildBackLayout();
    }
}
