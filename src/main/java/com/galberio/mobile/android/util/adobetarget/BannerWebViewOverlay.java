/*
 * Compose content lambda that forwards a captured action and change mask, along with the caller's
 * composer and unboxed flags, to AdobeBannerWebViewKt.AdobeProgressDialog.
 */
package com.galberio.mobile.android.util.adobetarget;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerWebViewOverlay implements Function2 {
    public final Function0 action;
    public final int changed;

    public BannerWebViewOverlay(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Unboxing fails with NullPointerException for a null argument.
        int intValue = (Integer) changedObject;
        return AdobeBannerWebViewKt.AdobeProgressDialog(action, changed, composer, intValue);
    }
}
