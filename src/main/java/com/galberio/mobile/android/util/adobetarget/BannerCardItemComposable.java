/*
 * Compose content lambda with two forms. Variant 0 delegates to
 * AdobeBannerCardItemKt.bannerCardItemContent and returns its result. Any other variant shows
 * store hours through NoticeKt.showStoreHours and returns Unit.
 */
package com.galberio.mobile.android.util.adobetarget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.banner.NoticeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerCardItemComposable implements Function2 {
    public final int variant;
    public final String text;
    public final int changed;

    public BannerCardItemComposable(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        Integer integer = (Integer) changedObject;
        switch (variant) {
            case 0:
                {
                    // Auto-unboxing throws NullPointerException on a null argument. Variant 0
                    // forwards both the captured mask and this caller value unchanged.
                    int intValue = integer;
                    return AdobeBannerCardItemKt.bannerCardItemContent(text, changed, composer, intValue);
                }
            default:
                {
                    integer.intValue();
                    // Only this branch sets the lowest bit of the captured mask before normalizing
                    // it, so 4 becomes 5.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    NoticeKt.showStoreHours(text, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }
}
