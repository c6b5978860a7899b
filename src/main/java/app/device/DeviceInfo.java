package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;

import app.session6.AppVersion;

import java.io.File;

/**
 * Facts about the device and the app that the agent adds to its events, read when the agent
 * starts (see init).
 */
public final class DeviceInfo {
    private static volatile DeviceInfo instance;

    public final String osVersion = Build.VERSION.RELEASE;
    public final String manufacturer = Build.MANUFACTURER;
    public final String modelId = Build.MODEL;
    public final boolean rooted = isRooted();
    public final int batteryLevel;
    public final AppVersion appVersion;

    private DeviceInfo(Context context) {
        this.batteryLevel = context == null ? -1 : batteryLevel(context);
        this.appVersion = context == null ? null : appVersion(context);
    }

    public static DeviceInfo init(Context context) {
        instance = new DeviceInfo(context);
        return instance;
    }

    public static DeviceInfo getInstance() {
        DeviceInfo info = instance;
        return info != null ? info : init(null);
    }

    private static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static int batteryLevel(Context context) {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    private static AppVersion appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppVersion(info.getLongVersionCode(), info.versionName);
        } catch (Exception e) {
            return null;
        }
    }
}
