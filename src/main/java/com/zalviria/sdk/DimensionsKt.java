/*
 * Converts dp to pixels using the system display density. For example, 8 dp at density 2.0 gives
 * 16.0 px.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;

public final class DimensionsKt {
    public static final float dpToPx(float f) {
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        return resources.getDisplayMetrics().density * f;
    }
}
