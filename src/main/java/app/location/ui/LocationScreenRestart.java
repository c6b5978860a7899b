package app.location.ui;

import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;

import app.pickup2.PickUpUpsLocationViewModel;

import composestate.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import locationparams.LocationParams;

import locationscreen.LocationScreenState;

import nav.NavController2;

import tasks.TaskScope;

/**
 * Restart lambda for LocationScreen, which keeps all of its arguments.
 */
public final class LocationScreenRestart implements Function2 {
    public final TaskScope scope;
    public final NavController2 navController;
    public final Function0 onBack;
    public final PickUpUpsLocationViewModel viewModel;
    public final LocationParams params;
    public final j6_2 sheetState;
    public final LocationScreenState screenState;
    public final Function0 onClose;

    // The changed value is not kept; the restart always passes fixed flags.
    public LocationScreenRestart(TaskScope scope, NavController2 navController, Function0 onBack, PickUpUpsLocationViewModel viewModel,
            LocationParams params, j6_2 sheetState, LocationScreenState screenState, Function0 onClose, int changed) {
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
        // A fixed changed value of 385 is always used, whatever was passed to the constructor.
        int flags = ChangedFlags.update(385);
        LocationScreenCoreKt.LocationScreen(scope, navController, onBack, viewModel, params, sheetState, screenState, onClose, composer, flags);
        return Unit.INSTANCE;
    }
}
