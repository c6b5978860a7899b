/*
 * Mandatory filter that passes when the device screen rectangle is at least as wide and as tall as
 * the profile minimums.
 */
package com.zalviria.sdk;

import android.content.Context;
import android.graphics.Rect;

import com.zalviria.sdk.log.Logger;

public class ScreenFilter implements Filter {
    Context context;
    StudyProfile profile;
    DeviceUtils device;
    Logger logger;

    private String reason = "";

    @Override
    public boolean isAllowed() {

        Rect rect = this.device.getScreenRect();

        // Width is checked first, so when both are too small only the width message is reported. A
        // size equal to the minimum passes.
        if(rect.width() < this.profile.getMinWidth()) {
            this.reason = "Not enough width ("+ rect.width() +"). Minimum is " + this.profile.getMinWidth();
            return false;
        }

        if(rect.height() < this.profile.getMinHeight()) {
            this.reason = "Not enough height ("+rect.height()+"). Minimum is " + this.profile.getMinHeight();
            return false;
        }

        return true;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean isMandatory() {
        return true;
    }

    @Override
    public String getName() {
        return "ScreenFilter";
    }
}
