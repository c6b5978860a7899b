package com.zalviria.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen size, system bars and hardware of the device the SDK runs on.
 */
public class DeviceUtils {
    private final Context context;

    public DeviceUtils(Context context) {
        this.context = context;
    }

    public int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A smallest width of 600 dp or more counts as a tablet.
     */
    public boolean isTablet() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isLandscape() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isPortrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The area the app may draw in, system bars left out.
     */
    public Rect getScreenBounds() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The whole display, system bars included.
     */
    public Rect getDisplayBounds() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getScreenBounds();
        }
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return new Rect(0, 0, size.x, size.y);
    }

    public Rect getScreenRect() {
        return getDisplayBounds();
    }

    public int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    /**
     * The y at which a view of the given height is vertically centred on the screen.
     */
    public Integer getCenteredY(int height) {
        return (getScreenBounds().height() - height) / 2;
    }

    /**
     * The status bar height, or 0 when no activity is given or it draws over the status bar.
     */
    public int getTopInset(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return 0;
        }
        return getStatusBarHeight();
    }

    /**
     * Top and bottom system bar heights for the activity: whatever part of the display its
     * window does not reach.
     */
    public SystemInsets getDeviceScreenMargin(Activity activity) {
        if (activity == null) {
            return new SystemInsets(getStatusBarHeight(), 0);
        }
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        if (visible.isEmpty()) {
            return new SystemInsets(getTopInset(activity), 0);
        }
        int bottom = Math.max(0, getDisplayBounds().height() - visible.bottom);
        int right = Math.max(0, getDisplayBounds().width() - visible.right);
        return new SystemInsets(visible.top, bottom, visible.left, right);
    }

    public boolean isLowEndDevice() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice();
    }

    public boolean isCameraSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private int systemDimension(String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
