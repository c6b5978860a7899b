/*
 * Holds a verification state, a content function, a context, a PIN view model, a NavController, an
 * enabled flag and three strings. On invoke with a Composer it replays
 * SmsPinScreenKt.pinVerificationResult with them in field order. The changed flags are the
 * constant 1 after normalization. The Integer argument is cast but does not affect the call.
 */
package app.compose.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.addphonenumber.PinVerificationViewModel;
import drabetra.DrabeTraVerificationState;

public final class StatusContent implements Function2 {

    public final DrabeTraVerificationState config;
    public final Function3 content;
    public final Context context;
    public final PinVerificationViewModel model;
    public final NavController viewModel;
    public final boolean enabled;
    /**
     * The three strings go out in title, subtitle and helper order, so swapping constructor
     * arguments swaps them in the call.
     */
    public final String titleText;
    public final String subtitleText;
    public final String helperText;

    public StatusContent(DrabeTraVerificationState drabeTraVerificationState, Function3 function3, Context context2, PinVerificationViewModel pinVerificationViewModel, NavController navController2, boolean z, String str, String str2, String str3, int i) {
        this.config = drabeTraVerificationState;
        this.content = function3;
        this.context = context2;
        this.model = pinVerificationViewModel;
        this.viewModel = navController2;
        this.enabled = z;
        this.titleText = str;
        this.subtitleText = str2;
        this.helperText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SmsPinScreenKt.pinVerificationResult(this.config, this.content, this.context, this.model, this.viewModel, this.enabled, this.titleText, this.subtitleText, this.helperText, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
