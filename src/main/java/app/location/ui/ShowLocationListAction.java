/*
 * Acts as a click callback that returns the bottom sheet to the location list. It launches a
 * RestoreSheetTask for the scaffold state in the captured scope. Without waiting for that task, it
 * copies savedFilter back into selectedFilter and switches sheetContent to LOCATION_LIST.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import androidx.compose.material3.BottomSheetScaffoldState;

import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locationsheet.SheetContent;

import kotlinx.coroutines.CoroutineScope;

public final class ShowLocationListAction implements Function0 {
    public final CoroutineScope scope;
    public final PickUpUpsLocationViewModel viewModel;
    public final BottomSheetScaffoldState sheetState;

    public ShowLocationListAction(CoroutineScope scope, PickUpUpsLocationViewModel viewModel, BottomSheetScaffoldState sheetState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RestoreSheetTask task = new RestoreSheetTask(sheetState, null);
        CoroutineLauncher.launch(scope, null, null, task, 3);
        PickUpUpsLocationViewModel viewModel = this.viewModel;
        // Copying savedFilter drops any filter chosen since it was saved.
        viewModel.selectedFilter.setValue(viewModel.savedFilter);
        viewModel.sheetContent.setValue(SheetContent.LOCATION_LIST);
        return Unit.INSTANCE;
    }
}
