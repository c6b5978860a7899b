package com.zalviria.sdk.checklist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.template.ColorTheme;

/**
 * The frame of a checklist step's view: a centred column, padded more on tablets, headed by the
 * step's title.
 */
public abstract class CheckStepLayout extends LinearLayout {
    protected CheckStepLayout(Context context, ColorTheme theme, DeviceUtils deviceUtils, CharSequence title) {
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
        titleView.setText(title);
        addView(titleView);
    }
}
