package com.zalviria.sdk.checklist.storage;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.template.ColorTheme;

/**
 * Tells the user that the device lacks the free space the study needs.
 */
public class CheckStorageErrorView extends LinearLayout {
    public CheckStorageErrorView(Context context, StorageDialogText texts, ColorTheme theme, DeviceUtils deviceUtils) {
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
        titleView.setText(texts.getErrorTitle());
        addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setTextSize(16);
        messageView.setTextColor(theme.getSubTitleColor());
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setText(texts.getErrorDescription() + " (" + texts.getRequiredSpace() + " MB)");
        addView(messageView);
    }
}
