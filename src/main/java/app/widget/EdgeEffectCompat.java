/*
 * Wraps EdgeEffect calls that depend on API level. The outer methods check SDK_INT and pick a
 * nested helper. The API 31 helper catches any Throwable from the platform calls and falls back to
 * a simpler behaviour.
 */
package app.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

  /**
   * Below API 31, the distance is always reported as 0.
   */
  public static float getDistance(final EdgeEffect edgeEffect) {
    if (Build.VERSION.SDK_INT >= 31) {
      return EdgeEffectApi31.getDistance(edgeEffect);
    }
    return 0.0f;
  }

  // Below API 31 the pull is applied and the whole delta is reported as consumed.
  public static float onPullDistance(
    final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
    if (Build.VERSION.SDK_INT >= 31) {
      return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
    }
    EdgeEffectIcs.onPull(edgeEffect, deltaDistance, displacement);
    return deltaDistance;
  }

  public static final class EdgeEffectApi31 {

    /**
     * If the constructor that takes attributes throws, a context-only effect is created instead.
     */
    public static EdgeEffect create(final Context context, final AttributeSet attrs) {
      try {
        return new EdgeEffect(context, attrs);
      } catch (final Throwable ignored) {
        return new EdgeEffect(context);
      }
    }

    public static float getDistance(final EdgeEffect edgeEffect) {
      float distance;
      try {
        // Any Throwable is reported as a distance of 0.
        distance = edgeEffect.getDistance();
      } catch (final Throwable ignored) {
        distance = 0.0f;
      }
      return distance;
    }

    public static float onPullDistance(
      final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
      float invoke;
      try {
        invoke = edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (final Throwable ignored) {
        // The fallback applies a plain pull and reports 0 as consumed, whereas the pre-31 path
        // reports the whole delta.
        edgeEffect.onPull(deltaDistance, displacement);
        invoke = 0.0f;
      }
      return invoke;
    }
  }

  public static final class EdgeEffectIcs {

    public static void onPull(
      final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
      edgeEffect.onPull(deltaDistance, displacement);
    }
  }
}
