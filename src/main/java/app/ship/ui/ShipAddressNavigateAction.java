/*
 * Click handler that opens the all-box-sizes screen. It launches a tracking coroutine, copies the
 * current ship-from and ship-to addresses from the ShipPackageViewModel onto the current back
 * stack entry, and then navigates. The boolean held in the captured MutableState is passed to the
 * destination.
 */
package app.ship.ui;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.ShipDestination;

import app.addressbook.viewmodel.ShipPackageViewModel;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class ShipAddressNavigateAction implements kotlin.jvm.functions.Function0 {

    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final ShipPackageViewModel addressState;
    /**
     * Must hold a non-null Boolean when invoke runs, because its value is cast and unboxed for the
     * destination.
     */
    public final MutableState allBoxesState;

    public ShipAddressNavigateAction(CoroutineScope scope, NavHostController navigator, ShipPackageViewModel addressState, MutableState allBoxesState) {
        this.scope = scope;
        this.navigator = navigator;
        this.addressState = addressState;
        this.allBoxesState = allBoxesState;
    }

    @Override
    public final Object invoke() {
        ShipPackageViewModel viewModel = this.addressState;
        // The tracker starts in the captured scope and does not hold up the navigation that
        // follows.
        CoroutineLauncher.launch(this.scope, null, null, new AllBoxSizesClickTracker(viewModel, null), 3);

        NavHostController navController = this.navigator;
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // Stores the address value as it is at click time. Later changes in the view model
                // do not update this entry.
                savedStateHandle.set("shipFromAddress", viewModel.getShipFromPackageAddress().getValue());
            }
        }

        // The current entry is looked up again for each key. Both reads happen before navigate, so
        // they refer to the same entry.
        NavBackStackEntry backStackEntry2 = navController.getCurrentBackStackEntry();
        if (backStackEntry2 != null) {
            SavedStateHandle savedStateHandle2 = backStackEntry2.getSavedStateHandle();
            if (savedStateHandle2 != null) {
                // Same snapshot rule as shipFromAddress. If either lookup finds no entry, that
                // address is simply not stored.
                savedStateHandle2.set("shipToAddress", viewModel.getShipToPackageAddress().getValue());
            }
        }

        // The value is read once, at click time. A null or non-Boolean value throws here, after
        // the addresses have already been written.
        navController.navigate(new ShipDestination.AllBoxSizesScreen(((Boolean) this.allBoxesState.getValue()).booleanValue()));

        return Unit.INSTANCE;
    }
}
