/*
 * Composable callback that redraws the location sheet content from the captured state and events
 * objects.
 */
package app.locator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterSheetLambda implements Function2 {
    public final StoreLocatorState sheetState;
    public final StoreLocatorEvents viewModel;
    public final int changedBits;

    /**
     * The first argument, a StoreLocatorState, is stored in sheetState, and the second, a
     * StoreLocatorEvents, is stored in viewModel, whatever the parameter names say.
     */
    public FilterSheetLambda(StoreLocatorState viewModel, StoreLocatorEvents sheetState, int $changed) {
        this.sheetState = viewModel;
        this.viewModel = sheetState;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The saved mask with its lowest bit set goes through updateChangedFlags.
        LocationFinderScreenKt.LocationSheetContent(this.sheetState, this.viewModel, composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
