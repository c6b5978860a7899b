/*
 * Replaces a button's text with a SpannableString that carries one StyleSpan from index 0 to the
 * full length, so every character gets the style. Both arguments are null-checked first and a null
 * throws.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.Button;

public final class ButtonExtensionsKt {
    public static final void setBoldText(Button button, String str) {
        Intrinsics.checkParameterIsNotNull(button, "$receiver");
        Intrinsics.checkParameterIsNotNull(str, "text");
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 0);
        button.setText(spannableString);
    }
}
