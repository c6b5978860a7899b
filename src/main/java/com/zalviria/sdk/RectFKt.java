/*
 * Sets all four edges of a RectF in place and returns the same rectangle, so calls can be chained.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.RectF;

public final class RectFKt {
    public static final RectF setBounds(RectF setBounds, float l, float t, float r, float b) {
        Intrinsics.checkNotNullParameter(setBounds, "$receiver");
        setBounds.set(l, t, r, b);
        return setBounds;
    }
}
