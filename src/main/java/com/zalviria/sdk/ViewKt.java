/*
 * View helpers callable from Kotlin that read screen position, size as floats, and orientation and
 * screen-width class from the view's context configuration. Each applies Kotlin non-null checks to
 * the receiver and, where used, to the context and resources.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;

public final class ViewKt {
    public static final Point getLocationOnScreen(View locationOnScreen) {
        Intrinsics.checkNotNullParameter(locationOnScreen, "$receiver");
        int[] iArr = new int[2];
        // Android fills index 0 with x and index 1 with y, in screen pixels, and these become the
        // Point.
        locationOnScreen.getLocationOnScreen(iArr);
        return new Point(iArr[0], iArr[1]);
    }

    public static final float getWidth(View width) {
        Intrinsics.checkNotNullParameter(width, "$receiver");
        // The int size is widened to float for callers doing float math.
        return width.getWidth();
    }

    public static final float getHeight(View height) {
        Intrinsics.checkNotNullParameter(height, "$receiver");
        return height.getHeight();
    }

    public static final float getMeasuredWidth(View measuredWidth) {
        Intrinsics.checkNotNullParameter(measuredWidth, "$receiver");
        return measuredWidth.getMeasuredWidth();
    }

    public static final float getMeasuredHeight(View measuredHeight) {
        Intrinsics.checkNotNullParameter(measuredHeight, "$receiver");
        return measuredHeight.getMeasuredHeight();
    }

    public static final boolean isLandscape(View isLandscape) {
        Intrinsics.checkNotNullParameter(isLandscape, "$receiver");
        Context context = isLandscape.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "this.context.resources");
        // 2 is Configuration.ORIENTATION_LANDSCAPE; portrait and undefined orientations return
        // false.
        return resources.getConfiguration().orientation == 2;
    }

    public static final boolean isSmallScreen(View isSmallScreen) {
        Intrinsics.checkNotNullParameter(isSmallScreen, "$receiver");
        Context context = isSmallScreen.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "this.context.resources");
        // A smallest screen width below 600 dp counts as small; for example, 411 gives true and
        // 600 gives false.
        return resources.getConfiguration().smallestScreenWidthDp < 600;
    }
}
