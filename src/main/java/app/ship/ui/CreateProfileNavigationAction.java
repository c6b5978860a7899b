/*
 * Records login tracking for package details in a coroutine on the captured scope, then opens the
 * create-profile screen with fixed arguments.
 */
package app.ship.ui;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateProfileNavigationAction implements Function0 {
    /**
     * The scope that owns the tracking coroutine; cancelling it also cancels that work.
     */
    public final CoroutineScope scope;
    public final NavController navigator;
    public final ShipPackageViewModel viewModel;

    public CreateProfileNavigationAction(ShipPackageViewModel shipPackageViewModel, NavController navController, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.navigator = navController;
        this.viewModel = shipPackageViewModel;
    }

    @Override
    public final Object invoke() {
        // Tracking is launched rather than called directly, so the navigation below runs without
        // waiting for it. The coroutine body does not use its scope and continuation arguments.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { PackageDetailsLoginTrackingKt.packageDetailsLoginTracking(this.viewModel); return Unit.INSTANCE; }, 3);
        // Every argument takes its default value.
        this.navigator.navigate(new LoginAndSignUpDestination.CreateProfileScreen(false, false, false, false, false, false, "", "", "", false));
        return Unit.INSTANCE;
    }
}
