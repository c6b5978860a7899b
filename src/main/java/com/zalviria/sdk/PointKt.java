/*
 * Returns a Point's integer x coordinate widened to float.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;

public final class PointKt {
    public static final float getX(Point x) {
        Intrinsics.checkNotNullParameter(x, "$receiver");
        return x.x;
    }
}
