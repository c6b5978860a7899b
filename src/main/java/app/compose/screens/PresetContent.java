/*
 * Captures a PIN view model, a content function, a context, a NavController, a NavBackStackEntry
 * and a flags mask. On invoke it replays SmsPinScreenKt.SmsPinScreen with them and the given
 * Composer. The Integer argument is only unboxed; the flags sent come from the stored mask, so a
 * mask of 8 goes in as 9.
 */
package app.compose.screens;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.addphonenumber.PinVerificationViewModel;

public final class PresetContent implements Function2 {

    public final PinVerificationViewModel model;
    public final Function3 content;
    public final Context context;
    /**
     * Holds the NavController, which SmsPinScreen receives fourth, just before the back-stack
     * entry.
     */
    public final NavController viewModel;
    public final NavBackStackEntry state;
    public final int flags;

    public PresetContent( PinVerificationViewModel pinVerificationViewModel,  Function3 function3,  Context context,  NavController navController2,  NavBackStackEntry navBackStackEntry,  int i) {
        this.model = pinVerificationViewModel;
        this.content = function3;
        this.context = context;
        this.viewModel = navController2;
        this.state = navBackStackEntry;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Caller flags with bit 0 set, normalized by updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The content function is passed second, before the context, which is a different order
        // from the other holders that take both.
        SmsPinScreenKt.SmsPinScreen(this.model, this.content, this.context, this.viewModel, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
