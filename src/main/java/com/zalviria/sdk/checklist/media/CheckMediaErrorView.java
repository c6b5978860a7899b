package com.zalviria.sdk.checklist.media;

import android.content.Context;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.checklist.CheckStepLayout;
import com.zalviria.sdk.template.ColorTheme;

/**
 * Shown when the sound check heard nothing in time.
 */
public class CheckMediaErrorView extends CheckStepLayout {
    public CheckMediaErrorView(Context context, MediaBadge config, ColorTheme theme, DeviceUtils deviceUtils) {
        super(context, theme, deviceUtils, config.getErrorTitle());
    }
}
