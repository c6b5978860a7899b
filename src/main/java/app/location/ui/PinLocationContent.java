/*
 * Composable lambda that runs ComposableHelpersKt.RestoreSelectedFilters with the captured
 * navigation controller, view model, result state and Location each time it is called with a
 * Composer. The result state is passed as the same object its creator holds.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import android.location.Location;

import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinLocationContent implements Function2 {
    public final NavController state;
    public final PickUpUpsLocationViewModel viewModel;
    public final MutableState result;
    public final Location location;
    public final int flags;

    public PinLocationContent(NavController navController, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, MutableState mutableState, Location location, int flags) {
        this.state = navController;
        this.viewModel = pickUpUpsLocationViewModel;
        this.result = mutableState;
        this.location = location;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags are kept with bit 0 added, so flags of 8 become 9; a null second
        // argument has already thrown when it was unboxed above.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableHelpersKt.RestoreSelectedFilters(this.state, this.viewModel, this.result, this.location, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
