/*
 * Composable lambda for the map section: each call with a Composer runs
 * ComposableHelpersKt.MapSection with the event, state, view model, result state, flags,
 * permission state and map state captured at construction. The second argument is the
 * changed-flags integer, which is only cast to reject null or a non-Integer. The captured flags
 * value goes to MapSection as an ordinary parameter and is not merged into the changed flags.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.findlocation.FindLocationUserEvent;
import app.findlocation.FindLocationUserState;
import app.pickup2.PickUpUpsLocationViewModel;
import app.pickupmap.PickUpMapState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FindLocationContent implements Function2 {
    public final FindLocationUserEvent state;
    public final FindLocationUserState callbacks;
    public final PickUpUpsLocationViewModel viewModel;
    public final MutableState result;
    public final int flags;
    public final com.google.accompanist.permissions.MultiplePermissionsState network;
    public final PickUpMapState request;

    public FindLocationContent(FindLocationUserEvent findLocationEvent, FindLocationUserState findLocationCallbacks, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, MutableState mutableState, int flags, com.google.accompanist.permissions.MultiplePermissionsState permissionState, PickUpMapState pickUpMapState, int changed) {
        this.state = findLocationEvent;
        this.callbacks = findLocationCallbacks;
        this.viewModel = pickUpUpsLocationViewModel;
        this.result = mutableState;
        this.flags = flags;
        this.network = permissionState;
        this.request = pickUpMapState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only bit 0 is passed, so MapSection runs without relying on any earlier changed-flag
        // information.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposableHelpersKt.MapSection(this.state, this.callbacks, this.viewModel, this.result, this.flags, this.network, this.request, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
