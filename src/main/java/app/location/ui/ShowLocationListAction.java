package app.location.ui;

import androidx.compose.material3.h0_2;

import app.pickup2.PickUpUpsLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locationsheet.SheetContent;

import tasks.CoroutineLauncher;
import tasks.TaskScope;

/**
 * Shows the location list again and puts back the saved filter.
 */
public final class ShowLocationListAction implements Function0 {
    public final TaskScope scope;
    public final PickUpUpsLocationViewModel viewModel;
    public final h0_2 sheetState;

    public ShowLocationListAction(TaskScope scope, PickUpUpsLocationViewModel viewModel, h0_2 sheetState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The sheet is restored in the background; the state updates below run right away.
        RestoreSheetTask task = new RestoreSheetTask(sheetState, null);
        CoroutineLauncher.launch(scope, null, null, task, 3);
        PickUpUpsLocationViewModel viewModel = this.viewModel;
        // Throws away any filter selected but not applied by putting back the saved one.
        viewModel.selectedFilter.setValue(viewModel.savedFilter);
        viewModel.sheetContent.setValue(SheetContent.LOCATION_LIST);
        return Unit.INSTANCE;
    }
}
