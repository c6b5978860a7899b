/*
 * No-argument action that returns the result of AdobeBannerCardItemKt.bannerCardItemAction for
 * variant 0. Every other variant does nothing and returns Unit.
 */
package com.galberio.mobile.android.util.adobetarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerCardItemLambda implements Function0 {
    public final int variant;

    public BannerCardItemLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AdobeBannerCardItemKt.bannerCardItemAction();
            default:
                return Unit.INSTANCE;
        }
    }
}
