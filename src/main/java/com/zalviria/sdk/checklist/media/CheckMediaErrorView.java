package com.zalviria.sdk.checklist.media;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.template.ColorTheme;

/**
 * Shown when the sound check heard nothing in time.
 */
public class CheckMediaErrorView extends LinearLayout {
    public CheckMediaErrorView(Context context, MediaBadge config, ColorTheme theme, DeviceUtils deviceUtils) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DimensionsKt2.dpToPx(deviceUtils != null && deviceUtils.isTablet() ? 40 : 20);
        setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(theme.getTextColor());
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setText(config.getErrorTitle());
        addView(titleView);
    }
}
