/*
 * Reads the default display's real size and DisplayMetrics so callers can get pixel sizes, dpi
 * values and the physical length of each side in inches. The constructor gets the window manager
 * service and caches the display, its real size and its metrics. If getDefaultDisplay was not
 * found or the service is not a WindowManager, every field stays unset and each getter returns 0.
 */
package com.tortazo.dalsalio.tmxprofiling;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class ScreenInfo extends BaseDeviceInfo {
  private static final String LOG_TAG = LogHelper.getTag(ScreenInfo.class);

  private static final Class<?> windowManagerClass =
      findClass(ServiceNames.WINDOW_MANAGER);

  /**
   * Resolved once when the class loads; while it is null, the constructor skips every display
   * read.
   */
  private static final Method getDefaultDisplayMethod =
    findMethod(windowManagerClass, "getDefaultDisplay");

  private DisplayMetrics metrics = new DisplayMetrics();

  private Display display;

  private Point realSize;

  public ScreenInfo(ProfileConfig config) {
    if (getDefaultDisplayMethod != null) {
      try {
        Object val = config.context.getSystemService(Context.WINDOW_SERVICE);
        if (val instanceof WindowManager) {
            display = ((WindowManager)val).getDefaultDisplay();
            realSize = computeRealSize();
            display.getMetrics(metrics);
        }
      } catch (SecurityException r) {
        LogHelper.logWarning(LOG_TAG, "User refuse granting permission {}", r.toString());
        ExceptionLogger.logException(r);
      } catch (Exception e) {
        LogHelper.logError(LOG_TAG, e.toString());
      }
    }
  }

  private Point computeRealSize() {
    Point point = new Point();
    display.getRealSize(point);
    // A zero width or height counts as no real size, so the size getters fall back to
    // Display.getSize and the inch getters return 0.
    point = point.x == 0 || point.y == 0 ? null : point;
    return point;
  }

  /**
   * Divides the longer real side by ydpi, so 2400 px at 400 dpi gives 6 inches.
   */
  public float getLongSideInches() {
    return realSize == null || display == null
        ? 0 : Math.max(realSize.y, realSize.x) / metrics.ydpi;
  }

  public float getXDpi() {
    return metrics.xdpi;
  }

  public int getHeightPixels() {
    return metrics.heightPixels;
  }

  /**
   * Uses the real size when known. Otherwise it uses Display.getSize, which can leave out system
   * decorations such as the navigation bar.
   */
  public int getWidth() {
    if (display == null) return 0;
    if (realSize != null) {
      return realSize.x;
    }
    Point point = new Point();
    display.getSize(point);
    return point.x;
  }

  /**
   * Divides the shorter real side by xdpi, so 1080 px at 432 dpi gives 2.5 inches.
   */
  public float getShortSideInches() {
    return realSize == null || display == null
        ? 0 : Math.min(realSize.y, realSize.x) / metrics.xdpi;
  }

  public int getWidthPixels() {
    return metrics.widthPixels;
  }

  public float getYDpi() {
    return metrics.ydpi;
  }

  /**
   * Uses the same order as getWidth: 0 without a display, then the real size, then
   * Display.getSize.
   */
  public int getHeight() {
    if (display == null) return 0;
    if (realSize != null) {
      return realSize.y;
    }
    Point point = new Point();
    display.getSize(point);
    return point.y;
  }
}
