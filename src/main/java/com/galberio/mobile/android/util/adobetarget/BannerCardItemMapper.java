/*
 * Semantics block that casts its receiver to SemanticsPropertyReceiver, delegates to
 * AdobeBannerCardItemKt.bannerCardItemSemantics, and returns that call's result.
 */
package com.galberio.mobile.android.util.adobetarget;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class BannerCardItemMapper implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        return AdobeBannerCardItemKt.bannerCardItemSemantics((SemanticsPropertyReceiver) receiver);
    }
}
