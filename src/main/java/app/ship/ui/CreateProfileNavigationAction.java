package app.ship.ui;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that starts login tracking and opens the create-profile screen with every optional
 * argument left unset.
 */
public final class CreateProfileNavigationAction implements Function0 {
    public final gs.I_2 scope;
    public final W2.m navigator;
    public final ShipPackageViewModel viewModel;

    public CreateProfileNavigationAction(ShipPackageViewModel shipPackageViewModel, W2.m navController, gs.I_2 coroutineScope) {
        this.scope = coroutineScope;
        this.navigator = navController;
        this.viewModel = shipPackageViewModel;
    }

    @Override
    public final Object invoke() {
        gs.h_2.b(this.scope, null, null, new PackageDetailsLoginTracking(this.viewModel, null), 3);
        // The 1023 bitmask marks all ten constructor defaults as in use, so every argument takes
        // its default value.
        W2.m.u(this.navigator, new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, null, 1023), null, 6);
        return Unit.a;
    }
}
