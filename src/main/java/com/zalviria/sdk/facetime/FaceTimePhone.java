/*
 * Builds the full-width, 36dp-tall call strip for phones, using the two enabled flags to pick one
 * of four layouts in the constructor: the back view with a green-filled bar, the front view with
 * that bar, the back view alone, or an empty invisible row. Widths and height come from
 * overridable getters, and every build step starts with setupLayout, so a subclass such as the
 * floating variant reshapes all layouts by overriding those methods.
 */
package com.zalviria.sdk.facetime;

import static com.zalviria.sdk.DimensionsKt2.dpToPx;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FaceTimePhone extends FaceTimeView {

    public FaceTimePhone(Context context, boolean isFrontCameraEnabled, boolean isScreenSharingEnabled) {
        super(context, isFrontCameraEnabled, isScreenSharingEnabled);

        if (isFrontCameraEnabled && isScreenSharingEnabled) {
            prepareViews();
            buildDualLayout();
        } else if (isFrontCameraEnabled) {
            // Each building branch calls prepareViews() here before building.
            prepareViews();
            buildFrontLayout();
        } else if (isScreenSharingEnabled) {
            prepareViews();
            buildBackLayout();
        } else {
            // With neither feature the row is still laid out but made INVISIBLE rather than GONE,
            // so it keeps its space in the parent.
            setupLayout();
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setupLayout() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(getRowHeight())));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.LEFT);
        setBackgroundColor(0xFFE7E7E7);
    }

    /**
     * Sizes are in dp and are turned into pixels with dpToPx at each use; the view is 36dp wide
     * and the bar 6dp wide beside it.
     */
    protected int getFrameWidth() {
        return 36;
    }

    protected int getBarWidth() {
        return 6;
    }

    protected int getRowHeight() {
        return 36;
    }

    @Override
    protected void buildDualLayout() {
        // setupLayout is resolved on the runtime class, so a subclass's row size and gravity apply
        // here too.
        setupLayout();

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(dpToPx(getFrameWidth()), ViewGroup.LayoutParams.MATCH_PARENT);
        backView.setLayoutParams(frameLayoutParams);

        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(getBarWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setBackgroundColor(0xFFE7E7E7);
        // The 1dp left padding separates the bar from the view, and the bar's BOTTOM gravity
        // anchors the fill to its bottom edge.
        barLayout.setPadding(dpToPx(1), 0, 0, 0);

        barFillView = new FrameLayout(context);
        barFillView.setLayoutParams(new FrameLayout.LayoutParams(dpToPx(getBarWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
        barFillView.setBackgroundColor(0xFF5DBC9C);

        barLayout.addView(barFillView);

        addView(backView);
        addView(barLayout);
    }

    @Override
    protected void buildFrontLayout() {
        setupLayout();

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(dpToPx(getFrameWidth()), ViewGroup.LayoutParams.MATCH_PARENT);
        frontView.setLayoutParams(frameLayoutParams);

        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(getBarWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setOrientation(LinearLayout.VERTICAL);
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setBackgroundColor(0xFFE7E7E7);

        barFillView = new FrameLayout(context);
        barFillView.setLayoutParams(new FrameLayout.LayoutParams(dpToPx(getBarWidth()), ViewGroup.LayoutParams.MATCH_PARENT));
        barFillView.setBackgroundColor(0xFF5DBC9C);

        // Here the bar is padded on all four sides, unlike the dual layout, which pads only the
        // left side.
        barLayout.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));

        barLayout.addView(barFillView);

        addView(frontView);
        addView(barLayout);
    }

    @Override
    protected void buildBackLayout() {
        setupLayout();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(getFrameWidth()), ViewGroup.LayoutParams.MATCH_PARENT);
        backView.setLayoutParams(layoutParams);
        // No bar is built in this layout, so barLayout and barFillView are not assigned here.
        addView(backView);

        setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
    }
}
