/*
 * No-argument action that returns whatever AdobeBannerWebViewKt.bannerWebViewLoader returns.
 */
package com.galberio.mobile.android.util.adobetarget;

import kotlin.jvm.functions.Function0;

public final class BannerWebViewLoader implements Function0 {
    @Override
    public final Object invoke() {
        return AdobeBannerWebViewKt.bannerWebViewLoader();
    }
}
