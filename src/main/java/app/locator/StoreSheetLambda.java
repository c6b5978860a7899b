/*
 * Composable callback that redraws the whole location finder body. It holds the sixteen values
 * LocationFinderBody needs, plus the changed mask. On each call it passes them through in the
 * constructor's order, with the mask's lowest bit set.
 */
package app.locator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;

import app.melronix.viewmodel.StoreLocatorViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import androidx.navigation.NavController;

public final class StoreSheetLambda implements Function2 {
    public final MutableState addressState;

    /**
     * Changed mask from the original call, reused on every redraw.
     */
    public final int changedBits;

    public final Context context;

    public final StoreLocatorState sheetState;

    /**
     * query and title are both Strings, so swapping them at a call site compiles without error.
     */
    public final String query;

    public final BottomSheetScaffoldState listState;

    /**
     * resultState and addressState are both MutableState, so they too can be swapped unnoticed.
     */
    public final MutableState resultState;

    public final StoreLocatorEvents viewModel;

    public final NavController navController;

    public final PaddingValues modifier;

    public final Function1 onSelect;

    public final String title;

    /**
     * Filled from the constructor's mapController argument.
     */
    public final StoreLocatorViewModel searchUseCase;

    public final CoroutineScope scope;

    public final Function1 onClose;

    public final Function0 onDismiss;

    public final List countries;

    /**
     * Argument order here mirrors the LocationFinderBody parameter order; a new parameter must be
     * added to both in the same position, along with a field.
     */
    public StoreSheetLambda(PaddingValues modifier, StoreLocatorState sheetState, StoreLocatorEvents viewModel, NavController navController, String query, CoroutineScope scope, StoreLocatorViewModel mapController, Context context, String title, Function0 onDismiss, Function1 onSelect, MutableState resultState, Function1 onClose, BottomSheetScaffoldState listState, MutableState addressState, List countries, int $changed) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.navController = navController;
        this.query = query;
        this.scope = scope;
        this.searchUseCase = mapController;
        this.context = context;
        this.title = title;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.resultState = resultState;
        this.onClose = onClose;
        this.listState = listState;
        this.addressState = addressState;
        this.countries = countries;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The Integer argument is only type-checked; the stored mask ORed with 1 goes through
        // updateChangedFlags.
        LocationFinderScreenKt.LocationFinderBody(
            this.modifier, this.sheetState, this.viewModel, this.navController, this.query,
            this.scope, this.searchUseCase, this.context, this.title,
            this.onDismiss, this.onSelect, this.resultState, this.onClose, this.listState,
            this.addressState, this.countries, composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
