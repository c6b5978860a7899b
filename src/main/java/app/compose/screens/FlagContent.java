/*
 * Captures a PIN view model, a verification state, a NavController, an enabled flag, a context, a
 * content function and a flags mask. On invoke it hands all of them, with the given Composer, to
 * SmsPinScreenKt.handleVerificationError. The Integer argument must be a non-null Integer, but its
 * value plays no part; the stored mask is what reaches the call.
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

public final class FlagContent implements Function2 {

    public final PinVerificationViewModel model;
    public final DrabeTraVerificationState config;
    /**
     * Holds the NavController, which is passed as the third argument to handleVerificationError.
     */
    public final NavController viewModel;
    public final boolean enabled;
    public final Context context;
    public final Function3 content;
    public final int flags;

    public FlagContent(PinVerificationViewModel pinVerificationViewModel, DrabeTraVerificationState drabeTraVerificationState, NavController navController2, boolean z, Context context2, Function3 function3, int i) {
        this.model = pinVerificationViewModel;
        this.config = drabeTraVerificationState;
        this.viewModel = navController2;
        this.enabled = z;
        this.context = context2;
        this.content = function3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before normalizing, so a stored mask of 4 goes in as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SmsPinScreenKt.handleVerificationError(this.model, this.config, this.viewModel, this.enabled, this.context, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
