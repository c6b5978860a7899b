/*
 * FrameLayout that measures itself at the largest size with the set width:height ratio that fits
 * the space offered, or measures normally once the ratio is cleared.
 */
package com.zalviria.sdk.checklist.tutorial;

import android.content.Context;
import android.widget.FrameLayout;

public class FixedAspectRatioFrameLayout extends FrameLayout {
    private int ratioHeight;
    private int ratioWidth;

    public FixedAspectRatioFrameLayout(Context context, int ratioWidth, int ratioHeight) {
        super(context);
        this.ratioHeight = ratioHeight;
        this.ratioWidth = ratioWidth;
    }

    public void resetRatio() {
        setRatio(-1, -1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resetRatio stores -1, so any non-positive side falls back to normal FrameLayout
        // measuring.
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // For ratio 16:9 with 1080 by 1920 offered, the height is 1080*9/16 = 607. With 2000 by
        // 900 offered it would be 1125, too tall, so the height is capped at 900 and the width
        // becomes 900*16/9 = 1600.
        int heightWithRatio = width * ratioHeight / ratioWidth;

        if (heightWithRatio > height) {
            heightWithRatio = height;
            width = height * ratioWidth / ratioHeight;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightWithRatio, MeasureSpec.EXACTLY));
    }

    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioHeight = ratioHeight;
        this.ratioWidth = ratioWidth;
        // This call only invalidates; the new ratio takes effect at the next measure pass.
        invalidate();
    }
}
