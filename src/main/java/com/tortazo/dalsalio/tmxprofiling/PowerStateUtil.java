package com.tortazo.dalsalio.tmxprofiling;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * This class will contain method used for power state info.
 *
 */

public class PowerStateUtil {
    private static final String LOG = LogHelper.getTag(PowerStateUtil.class);
    private PowerStateUtil() {
    }

    /**
     * Checks whether the screen is interactive.
     * On supported API levels it uses PowerManager.isInteractive(); in every other case,
     * or when the check fails, it returns true.
     *
     * @param context application context
     * @return true if the device is interactive
     */

    @TargetApi(20)
    public static boolean isScreenInteractive(Context context) {
        if (!AndroidVersion.Platform.isAvailable()) {
            return true;
        }
        // PowerManager.isInteractive() exists only from API 20 (KITKAT_WATCH); older levels always
        // get true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                Object powerManager = context.getSystemService(Context.POWER_SERVICE);
                // A missing service, or one that is not a PowerManager, counts as interactive.
                return (boolean)(!(powerManager instanceof PowerManager) || ((PowerManager) powerManager).isInteractive());
            } catch (SecurityException se) {
                LogHelper.logWarning(LOG, "User refuse granting permission {}", se.toString());
                ExceptionLogger.logException(se);
            } catch (Exception e) {
                LogHelper.logError(LOG, e.toString());
            }
            // Any failure falls through to true, so an error never reports the screen as off.
            return true;
        }
        return true;
    }
}
