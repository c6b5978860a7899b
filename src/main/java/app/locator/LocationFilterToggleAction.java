/*
 * Toggles the location filter sheet. It first tracks the tap and refreshes the filter. If the
 * scaffold's sheet is hidden, it opens the filter sheet. Otherwise it restores the previous
 * location type, starts the reset coroutine and switches back to the location list.
 */
package app.locator;

import androidx.compose.material3.BottomSheetScaffoldState;

import app.storelocator.analytics.StoreLocatorDataModel;
import app.storelocator.analytics.StoreLocatorTracking;
import app.support.ExtensionsKt;

import com.galberio.mobile.android.pelvavik.storelocatore.model.BottomSheetType;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationFilterToggleAction implements Function0 {
    public final StoreLocatorEvents viewModel;
    public final BottomSheetScaffoldState snackbarHost;
    public final StoreLocatorState sheetState;
    public final CoroutineScope scope;

    public LocationFilterToggleAction(BottomSheetScaffoldState snackbarHost, StoreLocatorEvents viewModel, StoreLocatorState sheetState, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.snackbarHost = snackbarHost;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        StoreLocatorDataModel[] values = StoreLocatorDataModel.$VALUES;
        StoreLocatorTracking.trackEventOrDefault$default(25, null, 6);
        StoreLocatorEvents viewModel = this.viewModel;
        // The filter update runs on every tap, before the hidden check, whichever way the toggle
        // then goes.
        viewModel.updateLocationFilter.invoke();
        BottomSheetScaffoldState snackbarHost = this.snackbarHost;
        boolean hidden = ExtensionsKt.isHidden(snackbarHost);
        StoreLocatorState sheetState = this.sheetState;
        CoroutineScope scope = this.scope;
        if (hidden) {
            // The sheet type is set before the show coroutine is launched, so the type is already
            // the filter when that coroutine runs.
            sheetState.selectedSheetType.setValue(BottomSheetType.LOCATION_FILTER);
            CoroutineLauncher.launch(scope, null, null, new ShowSheetCoroutine(snackbarHost), 3);
        } else {
            // Closing restores the previous location type first and then launches the reset
            // coroutine; the list type is set after the launch call.
            viewModel.resetToPreviousLocationType.invoke();
            CoroutineLauncher.launch(scope, null, null, new ResetSheetCoroutine(snackbarHost), 3);
            sheetState.selectedSheetType.setValue(BottomSheetType.LOCATION_LIST);
        }

        return Unit.INSTANCE;
    }
}
