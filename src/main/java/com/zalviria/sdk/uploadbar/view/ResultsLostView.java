/*
 * A bold, horizontally centered text view at 18sp (the default unit of setTextSize) for use inside
 * a LinearLayout, colored from the ColorTheme passed to the constructor.
 */
package com.zalviria.sdk.uploadbar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.template.ColorTheme;

@SuppressLint("ViewConstructor")
public final class ResultsLostView extends TextView {
    private final ColorTheme templateStyle;

    public ResultsLostView(Context context, ColorTheme templateStyleModel) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(templateStyleModel, "templateStyleModel");
        this.templateStyle = templateStyleModel;
        applyLayout();
    }

    private final void applyLayout() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view spans the parent's width and is
        // as tall as its text.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        setTextSize(18.0f);
        // 1 is Gravity.CENTER_HORIZONTAL.
        setGravity(1);
        // Style 1 is Typeface.BOLD, applied on top of the current typeface.
        setTypeface(getTypeface(), 1);
        setTextColor(templateStyle.getTextColor());
    }

}
