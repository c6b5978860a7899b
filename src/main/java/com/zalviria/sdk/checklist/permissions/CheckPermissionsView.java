package com.zalviria.sdk.checklist.permissions;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.checklist.CheckStepLayout;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.template.ColorTheme;

/**
 * Asks for the permissions the study needs, naming the microphone and the camera as the flags
 * say.
 */
public class CheckPermissionsView extends CheckStepLayout {
    public CheckPermissionsView(Context context, PermissionStrings config, ColorTheme theme, DeviceUtils deviceUtils, boolean audio, boolean video) {
        super(context, theme, deviceUtils, config.getPermissionsTitle());

        if (audio) {
            addView(permissionLine(context, theme, config.getAudioErrorTitle()));
        }
        if (video) {
            addView(permissionLine(context, theme, config.getVideoErrorTitle()));
        }
    }

    private static TextView permissionLine(Context context, ColorTheme theme, String text) {
        TextView line = new TextView(context);
        line.setTextSize(16);
        line.setTextColor(theme.getSubTitleColor());
        line.setGravity(Gravity.CENTER_HORIZONTAL);
        line.setPadding(0, DimensionsKt2.dpToPx(10), 0, 0);
        line.setText(text);
        return line;
    }
}
