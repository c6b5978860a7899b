/*
 * Compose content lambda that forwards a captured home view model, mutable state and change mask,
 * plus the caller's composer and flags, to AdobeBannerWebViewKt.BannerWebView and returns its
 * result.
 */
package com.galberio.mobile.android.util.adobetarget;

import androidx.compose.runtime.MutableState;

import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BannerWebViewContent implements Function2 {
    public final HomeViewModel viewModel;
    public final MutableState state;
    public final int changed;

    public BannerWebViewContent(int changed, MutableState state, HomeViewModel viewModel) {
        this.viewModel = viewModel;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Auto-unboxing throws NullPointerException if the caller passes null.
        int intValue = (Integer) changedObject;
        return AdobeBannerWebViewKt.BannerWebView(viewModel, state, changed, composer, intValue);
    }
}
