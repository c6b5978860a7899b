/*
 * Converts between pixels and density-independent pixels using the system display density, plus
 * two small integer helpers.
 */
package com.zalviria.sdk;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;

public final class DimensionsKt2 {
    public static final int pxToDp(int pxToDp) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // The cast truncates toward zero: at density 2.75, 100 px gives 36.36, returned as 36.
        return (int) (pxToDp / system.getDisplayMetrics().density);
    }

    public static final int dpToPx(int dpToPx) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        return (int) (dpToPx * system.getDisplayMetrics().density);
    }

    public static final long secondsToMillis(int secondsToMillis) {
        // Multiplying by a long literal widens first, so 3,000,000 seconds gives 3,000,000,000
        // without int overflow.
        return secondsToMillis * 1000L;
    }

    public static final boolean isNonZero(int isNonZero) {
        return isNonZero != 0;
    }
}
