package app.ship.ui;

import app.support.AppConfig;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShipPackageNavigation implements Function0 {
    public final W2.c0_2 config;
    public final gs.I_2 ifEmpty;
    public final UserDataPreference retryBody;

    public ShipPackageNavigation(W2.c0_2 config, UserDataPreference retryBody, gs.I_2 ifEmpty) {
        this.ifEmpty = ifEmpty;
        this.config = config;
        this.retryBody = retryBody;
    }

    @Override
    public Object invoke() {
        // Saving user data is launched asynchronously on ifEmpty. It may still be running when
        // navigation happens.
        TelroTraScreenKt.UserDataSaver f = new TelroTraScreenKt.UserDataSaver(retryBody, null);
        gs.h_2.b(ifEmpty, null, null, f, 3);
        AppConfig.Companion.getClass();
        // Both declared flags are cleared in the global AppConfig so that the ship-package screen
        // starts without a declared package or track-hub context.
        AppConfig.isDeclaredPackage = false;
        AppConfig.isDeclaredTrackHub = false;
        ShipDestination.ShipPackageUI shipPackageUI = ShipDestination.ShipPackageUI.INSTANCE;
        W2.m.u(config, shipPackageUI, null, 6);
        return Unit.INSTANCE;
    }
}
