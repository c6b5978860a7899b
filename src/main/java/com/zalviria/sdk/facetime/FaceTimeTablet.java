/*
 * Builds the 86dp-tall, right-aligned call strip for tablets, picking one of the same four cases
 * as the phone strip from the front camera and screen sharing flags. Sizes here are fixed dp
 * values rather than getters. With the front camera alone, the strip gets a narrow column with the
 * front view above a bar instead of a side-by-side row.
 */
package com.zalviria.sdk.facetime;

import static com.zalviria.sdk.DimensionsKt2.dpToPx;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FaceTimeTablet extends FaceTimeView {

    public FaceTimeTablet(Context context, boolean isFrontCameraEnabled, boolean isScreenSharingEnabled) {
        super(context, isFrontCameraEnabled, isScreenSharingEnabled);

        if (isFrontCameraEnabled && isScreenSharingEnabled) {
            prepareViews();
            buildDualLayout();
        } else if (isFrontCameraEnabled) {
            // Only this branch prepares with prepareFrontViews instead of prepareViews, before
            // building the column layout that uses just frontView.
            prepareFrontViews();
            buildFrontLayout();
        } else if (isScreenSharingEnabled) {
            prepareViews();
            buildBackLayout();
        } else {
            // INVISIBLE keeps the 86dp row's space in the parent while showing nothing.
            setupLayout();
            setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setupLayout() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(86)));
        setOrientation(LinearLayout.HORIZONTAL);
        // END gravity pushes the children to the right edge; unlike the phone row, no background
        // colour is set.
        setGravity(Gravity.END);
    }

    @Override
    protected void buildDualLayout() {
        setupLayout();

        setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(dpToPx(86), dpToPx(86));
        backView.setLayoutParams(frameLayoutParams);

        // An 11dp-wide grey side column holds the bar, so the row shows 86 + 11 = 97dp of content,
        // aligned to the right.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(11), dpToPx(86)));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP);
        linearLayout.setBackgroundColor(0xFFE7E7E7);

        linearLayout.setPadding(dpToPx(1), 0, 0, 0);

        // The bar and the fill both match the column, and the bar's BOTTOM gravity anchors the
        // fill to its bottom edge.
        barLayout = new LinearLayout(context);
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setOrientation(LinearLayout.VERTICAL);
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setBackgroundColor(0xFFE7E7E7);

        barFillView = new FrameLayout(context);
        barFillView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barFillView.setBackgroundColor(0xFF5DBC9C);

        barLayout.addView(barFillView);

        linearLayout.addView(barLayout);
        addView(backView);
        addView(linearLayout);
    }

    @Override
    protected void buildFrontLayout() {
        setupLayout();

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(11), ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.TOP);

        // frontView sits in a vertical LinearLayout column, so it takes LinearLayout params: the
        // full 11dp width and 22dp of height.
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(22));
        frontView.setLayoutParams(frameLayoutParams);

        barLayout = new LinearLayout(context);
        // The bar fills the rest of the column below the front view, 86 - 22 = 64dp tall; with 1dp
        // padding on every side, the fill gets 9 by 62dp.
        barLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barLayout.setBackgroundColor(0xFFE7E7E7);
        barLayout.setGravity(Gravity.BOTTOM);
        barLayout.setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));

        barFillView = new FrameLayout(context);
        barFillView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        barFillView.setBackgroundColor(0xFF5DBC9C);

        barLayout.addView(barFillView);
        mainLayout.addView(frontView);
        mainLayout.addView(barLayout);
        addView(mainLayout);
    }

    @Override
    protected void buildBackLayout() {
        setupLayout();

        // Back view alone: 86dp wide and the full row height, with 1dp padding around the row.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(dpToPx(86), ViewGroup.LayoutParams.MATCH_PARENT);
        backView.setLayoutParams(frameLayoutParams);
        addView(backView);

        setPadding(dpToPx(1), dpToPx(1), dpToPx(1), dpToPx(1));
    }
}
