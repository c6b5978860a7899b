/*
 * Holds a resend-code state, an Android context and a three-argument content function, and when
 * invoked with a Composer it re-runs SmsPinScreenKt.phoneUpdateResult with those three values. The
 * Integer second argument is only cast, so a non-Integer throws, and its value never reaches the
 * call.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import drabetra.ResendCodeState;

public final class ContextContent implements Function2 {

    public final ResendCodeState config;
    public final Context context;
    public final Function3 content;

    public  ContextContent( ResendCodeState resendCodeState,  Context context,  Function3 function3,  int i) {
        this.config = resendCodeState;
        this.context = context;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are the constant 1 run through updateChangedFlags; no stored mask is involved.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SmsPinScreenKt.phoneUpdateResult(this.config, this.context, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
