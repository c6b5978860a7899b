package app.location.ui;

import F0.U0_2;
import F0.u0_2;

import W2.m;

import androidx.compose.runtime.Composer;

import android.location.Location;

import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RestoreSelectedFilters that captures navigation, view model, result state and
 * the last known location.
 */
public final class PinLocationContent implements Function2 {
    public final m state;
    public final PickUpUpsLocationViewModel viewModel;
    public final u0_2 result;
    public final Location location;
    public final int flags;

    public PinLocationContent(m navController, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, u0_2 mutableState, Location location, int flags) {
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
        // Setting the low bit forces recomposition so the filters are restored again, not skipped.
        int updateChangedFlags = U0_2.a(this.flags | 1);
        ComposableHelpersKt.RestoreSelectedFilters(this.state, this.viewModel, this.result, this.location, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
