/*
 * Runs one of three actions chosen by kind, with scope and callback cast differently in each
 * branch. Kind 0 copies a ShipServiceResponse's data state into a new ShipServiceState and sets
 * it, wrapped in a ResultState, into an EntryFieldViewModel's _shipServiceState. Kind 1 launches a
 * TrackingHomeTasks.RefreshTask for a TrackingViewModel in a CoroutineScope. Any other kind runs
 * scope as a no-argument function and then passes an empty string to callback.
 */
package app.addressbook.viewmodel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.util.Resource;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import shipdata.ShipServiceResponse;

import state.ShipServiceState;
import app.account.ResultState;

import trackinghome.TrackingHomeTasks;

import trackingstate.TrackingViewModel;

public final class ShipServiceAction implements Function0 {

    public final Object scope;
    public final Object callback;
    public final int kind;

    public ShipServiceAction(int kind, Object scope, Object callback) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ShipServiceState holder;
                holder = new ShipServiceState(0);
                holder.applyDataState(((ShipServiceResponse) ((Resource) scope).getData()).getDataState());
                MutableState serviceState = ((EntryFieldViewModel) callback)._shipServiceState;
                ((EntryFieldViewModel) callback).getShipServiceState().getValue();
                serviceState.setValue(new ResultState<>(holder));
                break;
            case 1:
                // The two nulls and the 3 are passed to CoroutineLauncher.launch as they stand.
                CoroutineLauncher.launch((CoroutineScope) scope, null, null,
                        new TrackingHomeTasks.RefreshTask((TrackingViewModel) callback, null), 3);
                break;
            // The order is fixed: scope is invoked first, then callback receives the empty string.
            default:
                ((Function0) scope).invoke();
                ((Function1) callback).invoke("");
                break;
        }
        return unit;
    }
}
