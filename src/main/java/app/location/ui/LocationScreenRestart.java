/*
 * Re-invokes the LocationScreen composable when Compose restarts its recompose scope. It replays
 * eight captured values: coroutine scope, navigation controller, back callback, view model,
 * location params, sheet state, screen state and close callback. Only the Composer argument of
 * invoke is used; the second argument is ignored.
 */
package app.location.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import app.pickup2.PickUpUpsLocationViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import locationparams.LocationParams;

import locationscreen.LocationScreenState;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

public final class LocationScreenRestart implements Function2 {
    public final CoroutineScope scope;
    public final NavHostController navController;
    public final Function0 onBack;
    public final PickUpUpsLocationViewModel viewModel;
    public final LocationParams params;
    public final SheetState sheetState;
    public final LocationScreenState screenState;
    public final Function0 onClose;

    // The changed value is not kept; the restart always passes fixed flags.
    public LocationScreenRestart(CoroutineScope scope, NavHostController navController, Function0 onBack, PickUpUpsLocationViewModel viewModel,
            LocationParams params, SheetState sheetState, LocationScreenState screenState, Function0 onClose, int changed) {
        this.scope = scope;
        this.navController = navController;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.params = params;
        this.sheetState = sheetState;
        this.screenState = screenState;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Every restart derives its flags from the same constant, so two restarts of this instance
        // pass identical flags to LocationScreen.
        int flags = RecomposeScopeImplKt.updateChangedFlags(385);
        // Arguments follow the constructor's order, with the Composer and flags last. onBack and
        // onClose share the Function0 type, so swapping them here would compile but route back and
        // close to the wrong handlers.
        LocationScreenCoreKt.LocationScreen(scope, navController, onBack, viewModel, params, sheetState, screenState, onClose, composer, flags);
        return Unit.INSTANCE;
    }
}
