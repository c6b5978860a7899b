/*
 * Click action for starting a shipment. It submits StartShippingLambda on the captured scope,
 * clears two static flags in AppConfig, and navigates to the ship-package screen.
 */
package app.home;

import app.account3.HomeViewModel;
import app.support.AppConfig;
import com.galberio.mobile.android.navigation.destination.ShipDestination;
import androidx.compose.material3.SheetState;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipPackageClickAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final HomeViewModel state;
    public final SheetState snackbarState;

    public ShipPackageClickAction(NavHostController navigator, SheetState snackbarState, CoroutineScope scope, HomeViewModel state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke() {
        StartShippingLambda action = new StartShippingLambda(this.state, snackbarState);
        // The lambda adapts StartShippingLambda.invoke(continuation) to the two-argument block
        // that launch takes. The launch call returns before the flags are touched.
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> action.invoke(continuation), 3);
        // Clear the ship-flow flags before opening the ship screen
        AppConfig.AppEnvironmentHolder.getClass();
        AppConfig.shipFlowFlag = false;
        AppConfig.shipFormFlag = false;
        // ShipPackageUI is a single shared instance, so every click navigates with the same
        // destination object.
        ShipDestination.ShipPackageUI destination = ShipDestination.ShipPackageUI.INSTANCE;
        navigator.navigate(destination);
        return Unit.INSTANCE;
    }
}
