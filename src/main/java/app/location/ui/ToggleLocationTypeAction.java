/*
 * Acts as a click callback that swaps the sheet between the location type view and the location
 * list. It launches a LocationTypeTracker task, sets sheetContent to the other view, then launches
 * a ToggleSheetTask on the scaffold state. Both tasks start in the captured scope, and invoke
 * returns without waiting for them.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import androidx.compose.material3.BottomSheetScaffoldState;

import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locationsheet.SheetContent;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleLocationTypeAction implements Function0 {
    public final CoroutineScope scope;
    public final PickUpUpsLocationViewModel viewModel;
    /**
     * Captured when the callback is created, so the toggle is decided from this value, not from
     * the live sheetContent.
     */
    public final SheetContent currentContent;
    public final BottomSheetScaffoldState sheetState;

    public ToggleLocationTypeAction(CoroutineScope scope, PickUpUpsLocationViewModel viewModel, SheetContent currentContent, BottomSheetScaffoldState sheetState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.currentContent = currentContent;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PickUpUpsLocationViewModel viewModel = this.viewModel;
        LocationTypeTracker tracker = new LocationTypeTracker(viewModel, null);
        CoroutineScope scope = this.scope;
        CoroutineLauncher.launch(scope, null, null, tracker, 3);
        // Switches between the location type view and the location list.
        SheetContent locationType = SheetContent.LOCATION_TYPE;
        // LOCATION_TYPE leads to LOCATION_LIST; any other content, LOCATION_LIST included, leads
        // to LOCATION_TYPE.
        SheetContent next = currentContent == locationType ? SheetContent.LOCATION_LIST : locationType;
        viewModel.sheetContent.setValue(next);
        CoroutineLauncher.launch(scope, null, null, new ToggleSheetTask(sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
