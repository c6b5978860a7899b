package app.home;

import app.account3.HomeViewModel;
import app.support.AppConfig;
import com.galberio.mobile.android.navigation.destination.ShipDestination;
import androidx.compose.material3.j6_2;
import navigation.HostNavController;
import navigation.NavController2;
import coroutines.CoroutineLauncher;
import coroutines.LaunchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipPackageClickAction implements Function0 {
    public final LaunchScope scope;
    public final HostNavController navigator;
    public final HomeViewModel state;
    public final j6_2 snackbarState;

    public ShipPackageClickAction(HostNavController navigator, j6_2 snackbarState, LaunchScope scope, HomeViewModel state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke() {
        // The coroutine is only launched here, so it can still be running when navigation happens
        // below.
        StartShippingLambda action = new StartShippingLambda(snackbarState, null, this.state);
        CoroutineLauncher.launch(scope, null, null, action, 3);
        // Clear the ship-flow flags before opening the ship screen
        AppConfig.Companion.getClass();
        // Both flags are cleared before navigate, so the ship screen never sees values left over
        // from an earlier flow.
        AppConfig.shipFlowFlag = false;
        AppConfig.shipFormFlag = false;
        ShipDestination.ShipPackageUI destination = ShipDestination.ShipPackageUI.INSTANCE;
        // The literal 6 is a defaults mask, so the omitted navigate arguments take their default
        // values.
        NavController2.navigate(navigator, destination, null, 6);
        return Unit.INSTANCE;
    }
}
