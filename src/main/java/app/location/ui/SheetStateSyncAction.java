package app.location.ui;

import F0.u0_2;

import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import androidx.compose.material3.k6_2;

import shipping.address.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts the search label update and then lines up the stored sheet state with the selection and
 * the real sheet position.
 */
public final class SheetStateSyncAction implements Function0 {
    public final gs.I_2 scope;
    public final LocationModel location;
    public final androidx.compose.material3.h0_2 sheetState;
    public final String street;
    public final String city;
    public final String state;
    public final String zip;
    public final u0_2 expanded;
    public final u0_2 selected;
    public final u0_2 sheet;

    public SheetStateSyncAction(gs.I_2 coroutineScope, LocationModel locationModel, androidx.compose.material3.h0_2 sheetState, String street, String city, String state, String zip, u0_2 expanded, u0_2 selected, u0_2 mutableState) {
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
        // The label update runs in a coroutine and so may finish after the synchronous checks
        // below.
        gs.h_2.b(syncAction.scope, null, null, updateSearchLabelAction, 3);
        LocationModel updatedPickup = syncAction.location;
        // A selected location opens the sheet halfway unless it is already FULL, so a full sheet
        // is never shrunk.
        if (updatedPickup != null && updatedPickup.getSelected() && syncAction.expanded.getValue() != SheetState.FULL) {
            syncAction.expanded.setValue(SheetState.HALF);
        }
        // The current value and the value returned by c() must both be Expanded before the state
        // is promoted.
        k6_2 currentState = (k6_2) syncAction.sheetState.a.c.h.getValue();
        k6_2 expanded = k6_2.Expanded;
        // The state goes to FULL only from COLLAPSED, so a HALF set just above is kept.
        if (currentState == expanded && syncAction.sheetState.a.c() == expanded && syncAction.expanded.getValue() == SheetState.COLLAPSED) {
            syncAction.expanded.setValue(SheetState.FULL);
        }
        return Unit.INSTANCE;
    }
}
