/*
 * Function0 that, for kind 0, marks where a type-ahead search starts and opens the type-ahead
 * screen with a query. For any other kind, it launches a coroutine in the captured scope that runs
 * a location click callback.
 */
package app.address;

import com.galberio.mobile.android.navigation.destination.Destination;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ship.ui.TelroTraActions;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class NavigateLambda implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object query;
    public NavigateLambda(int kind, Object viewModel, Object query) { this.kind = kind; this.viewModel = viewModel; this.query = query; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                NavHostController navigator = (NavHostController)this.viewModel;
                String query = (String)this.query;
                NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
                // If there is no current back stack entry or saved state handle, the marker is
                // skipped but navigation still happens.
                if (entry != null) {
                    SavedStateHandle savedStateHandle = entry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // Stored on the current entry before navigating, so the screen being left
                        // holds typeAheadFrom = 3.
                        savedStateHandle.set("typeAheadFrom", 3);
                    }
                }
                Destination google = new Destination.GoogleTypeAheadScreen(query);
                navigator.navigate(google);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope)this.viewModel;
                Function0 onLocationClick = (Function0)this.query;
                // invoke returns after the launch call, and the callback runs inside the
                // coroutine.
                CoroutineLauncher.launch( coroutineScope, null, null, new TelroTraActions.InvokeCallbackLambda( onLocationClick, null ), 3 );
                return Unit.INSTANCE;
            }
        }
    }
}
