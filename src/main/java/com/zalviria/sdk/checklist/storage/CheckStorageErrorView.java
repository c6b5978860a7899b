package com.zalviria.sdk.checklist.storage;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.checklist.CheckStepLayout;
import com.zalviria.sdk.template.ColorTheme;

/**
 * Tells the user that the device lacks the free space the study needs.
 */
public class CheckStorageErrorView extends CheckStepLayout {
    public CheckStorageErrorView(Context context, StorageDialogText texts, ColorTheme theme, DeviceUtils deviceUtils) {
        super(context, theme, deviceUtils, texts.getErrorTitle());

        TextView messageView = new TextView(context);
        messageView.setTextSize(16);
        messageView.setTextColor(theme.getSubTitleColor());
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setText(texts.getErrorDescription() + " (" + texts.getRequiredSpace() + " MB)");
        addView(messageView);
    }
}
