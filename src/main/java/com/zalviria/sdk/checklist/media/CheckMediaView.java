package com.zalviria.sdk.checklist.media;

import android.content.Context;
import android.widget.ProgressBar;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.checklist.CheckStepLayout;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.template.ColorTheme;

/**
 * The sound check: its title and a bar that follows the microphone's level.
 */
public class CheckMediaView extends CheckStepLayout {
    private static final int LEVEL_STEPS = 100;

    private final ProgressBar levelBar;

    public CheckMediaView(Context context, MediaBadge config, ColorTheme theme, DeviceUtils deviceUtils) {
        super(context, theme, deviceUtils, config.getTitle());

        levelBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        levelBar.setMax(LEVEL_STEPS);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DimensionsKt2.dpToPx(20);
        addView(levelBar, params);
    }

    /** Shows the level heard, from 0 (silence) to 1 (loudest); values outside are clamped. */
    public void setVolume(double level) {
        double clamped = Math.max(0, Math.min(1, level));
        levelBar.setProgress((int) Math.round(clamped * LEVEL_STEPS));
    }
}
