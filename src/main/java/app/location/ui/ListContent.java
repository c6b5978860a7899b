package app.location.ui;

import F0.U0_2;

import W2.m;

import androidx.compose.runtime.Composer;

import app.pickup2.PickUpUpsLocationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LocationSheetScreen; the changed value given to the constructor is dropped.
 */
public final class ListContent implements Function2 {
    public final m state;
    public final List items;
    public final androidx.compose.material3.h0_2 sheetState;
    public final gs.I_2 scope;
    public final boolean enabled;
    public final PickUpUpsLocationViewModel viewModel;

    public ListContent(m navController, List locations, androidx.compose.material3.h0_2 sheetState, gs.I_2 coroutineScope, boolean enabled, PickUpUpsLocationViewModel pickUpUpsLocationViewModel, int changed) {
        this.state = navController;
        this.items = locations;
        this.sheetState = sheetState;
        this.scope = coroutineScope;
        this.enabled = enabled;
        this.viewModel = pickUpUpsLocationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fixed forced flags; nothing from the caller's changed bits is kept.
        int updateChangedFlags = U0_2.a(1);
        // Passes the same list reference that was captured, so the screen sees any later changes
        // to that list.
        ComposableHelpersKt.LocationSheetScreen(this.state, this.items, this.sheetState, this.scope, this.enabled, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
