/*
 * Redraws HandleTracking as a function of a Composer and an Int. It forwards the tracking state, a
 * three-argument content function, the navigation controller, context, enabled flag, and the
 * add-address state and event handler captured at construction.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.compose.runtime.Composer;

import app.enrollment.state.TrackingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

public final class ScreenContentLambda implements Function2 {
    public final TrackingState screenState;
    public final Function3 content;
    public final NavController navigator;
    public final Context context;
    public final boolean isEnabled;
    public final AddAddressUserState config;
    public final AddAddressUserEvent actions;

    public ScreenContentLambda(TrackingState trackingState, Function3 function3, NavController navController2, Context context, boolean z, AddAddressUserState addAddressUserState, AddAddressUserEvent addAddressUserEvent, int i) {
        this.screenState = trackingState;
        this.content = function3;
        this.navigator = navController2;
        this.context = context;
        // isEnabled is fixed when the lambda is built, so a changed value needs a new instance.
        this.isEnabled = z;
        this.config = addAddressUserState;
        this.actions = addAddressUserEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TrackingState trackingState = this.screenState;
        ((Integer) obj2).intValue();
        // The Int argument is only unboxed; HandleTracking always receives flag value 1 and the
        // seven captured values in constructor order.
        NameAddressScreenKt.HandleTracking(trackingState, this.content, this.navigator, this.context, this.isEnabled, this.config, this.actions, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
