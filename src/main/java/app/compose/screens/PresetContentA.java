/*
 * Holds an alert view model, a PIN view model, a content function and a context, and on invoke
 * with a Composer re-calls SmsPinScreenKt.addPhoneNumberResult with them in that order. The
 * Integer argument is cast to check its type, but its value does not reach the call.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.addphonenumber.PinVerificationViewModel;
import alert.AlertViewModel;

public final class PresetContentA implements Function2 {

    public final AlertViewModel source;
    public final PinVerificationViewModel model;
    public final Function3 content;
    public final Context context;

    public  PresetContentA( AlertViewModel AlertViewModel,  PinVerificationViewModel pinVerificationViewModel,  Function3 function3,  Context context,  int i) {
        this.source = AlertViewModel;
        this.model = pinVerificationViewModel;
        this.content = function3;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed flags of 1; no mask is stored on this object.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SmsPinScreenKt.addPhoneNumberResult(this.source, this.model, this.content, this.context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
