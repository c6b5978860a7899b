package com.zalviria.sdk.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;

/**
 * The speech bubble of a tooltip: a vertical layout on a rounded background of one colour, no
 * wider than maxWidth dp, raised by elevation dp.
 */
public class BubbleLinearLayout extends LinearLayout {
    public DeviceUtils deviceUtils;
    private final int maxWidth;

    public BubbleLinearLayout(Context context, float cornerRadius, int color, int maxWidth, int elevation) {
        super(context);
        this.maxWidth = DimensionsKt2.dpToPx(maxWidth);
        setOrientation(VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(DimensionsKt2.dpToPx(Math.round(cornerRadius)));
        setBackground(background);
        setElevation(DimensionsKt2.dpToPx(elevation));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
