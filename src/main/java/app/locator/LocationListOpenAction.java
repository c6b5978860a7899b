/*
 * Returns the locator to its location list. It restores the previous location type, launches a
 * coroutine with the scaffold state to hide the sheet, and selects the list sheet type.
 */
package app.locator;

import androidx.compose.material3.BottomSheetScaffoldState;

import com.galberio.mobile.android.pelvavik.storelocatore.model.BottomSheetType;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationListOpenAction implements Function0 {
    public final StoreLocatorEvents viewModel;
    public final CoroutineScope scope;
    public final StoreLocatorState sheetState;
    public final BottomSheetScaffoldState snackbarHost;

    public LocationListOpenAction(BottomSheetScaffoldState snackbarHost, StoreLocatorEvents viewModel, StoreLocatorState sheetState, CoroutineScope scope) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.snackbarHost = snackbarHost;
    }

    @Override
    public final Object invoke() {
        // Same order of steps as the close branch of LocationFilterToggleAction, but with no
        // tracking or filter update, and HideSheetCoroutine is launched instead of
        // ResetSheetCoroutine.
        this.viewModel.getResetToPreviousLocationType().invoke();
        CoroutineLauncher.launch(this.scope, null, null, new HideSheetCoroutine(this.snackbarHost), 3);
        this.sheetState.getSelectedSheetType().setValue(BottomSheetType.LOCATION_LIST);
        return Unit.INSTANCE;
    }
}
