/*
 * Redraws StoreLocatorScreen as a function of a Composer and an Int. It forwards six captured
 * values in constructor order: navigation controller, QR view model, a three-argument content
 * function, dismiss callback, locator state and locator events.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.qrcode2.QrViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class ClaimFormContentLambda implements Function2 {
    public final NavHostController navigator;
    public final QrViewModel state;
    public final Function3 content;
    public final Function0 onDismiss;
    public final StoreLocatorState viewModel;
    public final StoreLocatorEvents source;

    public ClaimFormContentLambda(NavHostController navController, QrViewModel qrViewModel, Function3 function3, Function0 function0, StoreLocatorState storeLocatorState, StoreLocatorEvents storeLocatorEvents, int i) {
        this.navigator = navController;
        this.state = qrViewModel;
        this.content = function3;
        this.onDismiss = function0;
        this.viewModel = storeLocatorState;
        this.source = storeLocatorEvents;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NavHostController navController = this.navigator;
        ((Integer) obj2).intValue();
        // The flags come from the fixed value 1, not from a stored field. The Int argument is only
        // unboxed, so a null there throws NullPointerException.
        StoreLocatorScreensKt.StoreLocatorScreen(navController, this.state, this.content, this.onDismiss, this.viewModel, this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
