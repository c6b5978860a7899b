/*
 * Starts a ship package flow in three steps. It launches a UserDataSaver job for the captured user
 * data in ifEmpty, clears two static AppConfig flags and navigates to the ShipPackageUI
 * destination.
 */
package app.ship.ui;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.support.AppConfig;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipPackageNavigation implements Function0 {
    public final NavHostController config;
    public final CoroutineScope ifEmpty;
    public final UserDataPreference retryBody;

    public ShipPackageNavigation(NavHostController config, UserDataPreference retryBody, CoroutineScope ifEmpty) {
        this.ifEmpty = ifEmpty;
        this.config = config;
        this.retryBody = retryBody;
    }

    @Override
    public Object invoke() {
        TelroTraScreenKt.UserDataSaver f = new TelroTraScreenKt.UserDataSaver(retryBody, null);
        // The save runs as a separate job, and the navigation below does not wait for it.
        CoroutineLauncher.launch(ifEmpty, null, null, f, 3);
        AppConfig.AppEnvironmentHolder.getClass();
        // These flags are static and shared across the app. They are cleared on every invocation,
        // before navigation.
        AppConfig.isDeclaredPackage = false;
        AppConfig.isDeclaredTrackHub = false;
        ShipDestination.ShipPackageUI shipPackageUI = ShipDestination.ShipPackageUI.INSTANCE;
        config.navigate(shipPackageUI);
        return Unit.INSTANCE;
    }
}
