/*
 * A full-size transparent overlay with an indeterminate progress spinner centred in a 50dp square.
 * If the spinner's drawable class name contains "AnimationScaleListDrawable", it is tinted with a
 * fixed color.
 */
package com.zalviria.sdk.presentation.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoadingView extends FrameLayout {
    private ProgressBar progressBar;

    public LoadingView(final Context context) {
        super(context);
        this.progressBar = new ProgressBar(context);
        this.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // Background color 0 is fully transparent, so only the spinner is drawn over the content
        // beneath.
        this.setBackgroundColor(0);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimensionsKt2.dpToPx(50), DimensionsKt2.dpToPx(50));
        // 17 is Gravity.CENTER, which centres the spinner inside the full-size frame.
        layoutParams.gravity = 17;
        this.progressBar.setLayoutParams(layoutParams);
        this.progressBar.setIndeterminate(true);
        final String string = this.progressBar.getIndeterminateDrawable().getClass().toString();
        Intrinsics.checkNotNullExpressionValue((Object)string, "progressBar.indeterminat\u2026able.javaClass.toString()");
        // The match is case-sensitive (ignoreCase is false) and checks the drawable's class
        // description for that substring.
        if (StringsKt.contains((CharSequence)string, (CharSequence)"AnimationScaleListDrawable", false)) {
            // SRC_IN keeps the drawable's shape and replaces its color with the given one.
            this.progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        }
        this.addView(this.progressBar);
    }
}
