/*
 * Sets the same pixel margin on all four sides of a MarginLayoutParams, after a Kotlin non-null
 * check on it.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class LayoutParamsKt {
    public static final void setUniformMargins(ViewGroup.MarginLayoutParams setUniformMargins, int margin) {
        Intrinsics.checkNotNullParameter(setUniformMargins, "$receiver");
        setUniformMargins.setMargins(margin, margin, margin, margin);
    }
}
