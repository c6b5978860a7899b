/*
 * Keeps the sheet's own state enum in step with the selected location and the material bottom
 * sheet. It launches a coroutine that updates the search label from the address parts and states.
 * It then may move the state to HALF for a selected location, and then may promote COLLAPSED to
 * FULL once the bottom sheet has settled expanded. Both checks read and write the same expanded
 * state that the coroutine also receives, so the order of the checks decides the outcome.
 */
package app.location.ui;

import coroutines.CoroutineLauncher;
import androidx.compose.material3.BottomSheetScaffoldState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import androidx.compose.material3.SheetValue;

import shipping.address.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetStateSyncAction implements Function0 {
    public final CoroutineScope scope;
    public final LocationModel location;
    public final BottomSheetScaffoldState sheetState;
    public final String street;
    public final String city;
    public final String state;
    public final String zip;
    public final MutableState expanded;
    public final MutableState selected;
    public final MutableState sheet;

    public SheetStateSyncAction(CoroutineScope coroutineScope, LocationModel locationModel, BottomSheetScaffoldState sheetState, String street, String city, String state, String zip, MutableState expanded, MutableState selected, MutableState mutableState) {
        this.scope = coroutineScope;
        this.location = locationModel;
        this.sheetState = sheetState;
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.expanded = expanded;
        this.selected = selected;
        this.sheet = mutableState;
    }

    @Override
    public final Object invoke() {
        SheetStateSyncAction syncAction = this;
        SearchLabelUpdater updateSearchLabelAction = new SearchLabelUpdater(
                syncAction.sheetState,
                syncAction.street,
                syncAction.city,
                syncAction.state,
                syncAction.zip,
                syncAction.expanded,
                syncAction.selected,
                syncAction.sheet,
                null);
        // The launch does not wait, so the checks below run against values the coroutine may not
        // yet have changed.
        CoroutineLauncher.launch(syncAction.scope, null, null, updateSearchLabelAction, 3);
        LocationModel updatedPickup = syncAction.location;
        // A null location skips this step; for a selected location, any state other than FULL
        // becomes HALF, so FULL is never demoted here.
        if (updatedPickup != null && updatedPickup.getSelected() && syncAction.expanded.getValue() != SheetState.FULL) {
            syncAction.expanded.setValue(SheetState.HALF);
        }
        // The target value and the current value must both be Expanded before the state
        // is promoted.
        SheetValue currentState = (SheetValue) syncAction.sheetState.getBottomSheetState().getTargetValue();
        SheetValue expanded = SheetValue.Expanded;
        // Checking both values keeps a sheet still moving toward Expanded from being promoted.
        // Traced: with a selected location, state COLLAPSED and both values Expanded, the step
        // above sets HALF, so this test sees HALF and the state stays HALF, not FULL.
        if (currentState == expanded && syncAction.sheetState.getBottomSheetState().getCurrentValue() == expanded && syncAction.expanded.getValue() == SheetState.COLLAPSED) {
            syncAction.expanded.setValue(SheetState.FULL);
        }
        return Unit.INSTANCE;
    }
}
