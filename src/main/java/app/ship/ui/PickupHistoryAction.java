/*
 * Action with two behaviours selected by mode. Mode 0 launches ResetSelectionLambda in a coroutine
 * scope. Any other mode either sends a logged-out user to login, leaving a marker on the current
 * back stack entry, or, for a signed-in user, records an analytics click and opens pickup history
 * through ReactLauncher. The four Object fields hold different types in each mode and are cast
 * inside invoke.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import androidx.compose.material3.SheetState;

import app.account3.HomeViewModel;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.support.AnalyticsMapper;
import tracking.AnalyticsTracker;
import app.payment.ReactLauncher;

import com.galberio.mobile.android.configuration.ReactNativeEntryPayload;
import com.galberio.mobile.android.login.userlogin.LoginStatus;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickupHistoryAction implements Function0 {
    public final int mode;

    public final Object scope;

    public final Object sheetState;

    public final Object flag;

    public final Object platform;

    /**
     * Fields do not follow the parameter names: viewModel goes to sheetState, sheetState goes to
     * flag and flag goes to platform. In mode 0 they hold a scope, a ShipPackageViewModel, a
     * SheetState and a MutableState; otherwise they hold a UserDataPreference, a
     * NavHostController, a HomeViewModel and a Context.
     */
    public PickupHistoryAction(Object scope, Object viewModel, Object sheetState, Object flag, int value) {
        this.mode = value;
        this.scope = scope;
        this.sheetState = viewModel;
        this.flag = sheetState;
        this.platform = flag;
    }

    @Override
    public final Object invoke() {
        // mode 0 launches the reset coroutine; otherwise opens pickup history or the login screen
        switch (mode) {
            case 0:
                return CoroutineLauncher.launch((CoroutineScope) scope, null, null, new ResetSelectionLambda((ShipPackageViewModel) sheetState, (SheetState) flag, (MutableState) platform), 3);
            default:
            var lambdaArg = Unit.INSTANCE;
                if (((UserDataPreference) scope).getLoginStatus() == LoginStatus.LoggedOut) {
                    NavController navController = (NavHostController) sheetState;
                    NavBackStackEntry backStackEntry2 = navController.getCurrentBackStackEntry();
                    // With no current entry the marker is skipped, but the login navigation still
                    // runs.
                    var savedStateHandle = backStackEntry2 == null ? null : backStackEntry2.getSavedStateHandle();
                    if (savedStateHandle != null)
                        savedStateHandle.set("NAVIGATING_FROM", "FROM_PICKUP");
                    // The marker is written before navigating, while the current entry is still
                    // this screen; after navigate, getCurrentBackStackEntry would return the login
                    // destination.
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute.INSTANCE);
                } else {
                    // The tracked event reads the current user preference from the HomeViewModel's
                    // state holder, not from the UserDataPreference stored in scope.
                    AnalyticsTracker.trackAction("More Menu: Pickup History",
                            AnalyticsMapper.buildButtonClickParams((UserDataPreference) ((HomeViewModel) flag).getUserDataPreference().getValue(),
                            "ShipAPackage/ShipPage/SchedulePickup/pickupHistory", "More Menu: Pickup History",
                            "Schedule A Pickup"));
                    ReactLauncher.launch((Context) platform, ReactNativeEntryPayload.PayloadFactory.createFeaturePickup("pickupHistory", null, "MORE_TAB"));
                }
                return lambdaArg;
        }
    }
}
