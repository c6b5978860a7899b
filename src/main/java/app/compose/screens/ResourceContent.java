/*
 * Captures request options, a NavController, a content function, a context, a PIN view model, an
 * enabled flag and a verification state. On invoke with a Composer it replays
 * SmsPinScreenKt.profileInfoContent with all seven in that order. The changed flags are the
 * constant 1 normalized by updateChangedFlags. The Integer argument only has to be a non-null
 * Integer.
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
import app.settings5.RequestOptions;

public final class ResourceContent implements Function2 {

    public final RequestOptions config;
    public final NavController viewModel;
    public final Function3 content;
    public final Context context;
    public final PinVerificationViewModel model;
    public final boolean enabled;
    /**
     * The verification state is passed last before the Composer; config, holding the request
     * options, goes first.
     */
    public final DrabeTraVerificationState config2;

    public  ResourceContent( RequestOptions requestOptions,  NavController navController2,  Function3 function3,  Context context,  PinVerificationViewModel pinVerificationViewModel,  boolean z,  DrabeTraVerificationState drabeTraVerificationState,  int i) {
        this.config = requestOptions;
        this.viewModel = navController2;
        this.content = function3;
        this.context = context;
        this.model = pinVerificationViewModel;
        this.enabled = z;
        this.config2 = drabeTraVerificationState;
    }

    @Override
    public final Object invoke(Object obj,  Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SmsPinScreenKt.profileInfoContent(this.config, this.viewModel, this.content, this.context, this.model, this.enabled, this.config2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
