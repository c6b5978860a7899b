package app.ship.ui;

import android.content.Context;

import androidx.compose.material3.j6_2;

import app.account3.HomeViewModel;
import app.addressbook.viewmodel.ShipPackageViewModel;
import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsTracker;
import app.payment.ReactLauncher;

import com.galberio.mobile.android.configuration.ReactNativeEntryPayload;
import com.galberio.mobile.android.login.userlogin.LoginStatus;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Field names do not match contents: the constructor shifts its arguments, so sheetState holds the
 * second argument and platform the fourth.
 */
public final class PickupHistoryAction implements Function0 {
    public final int mode;

    public final Object scope;

    public final Object sheetState;

    public final Object flag;

    public final Object platform;

    /**
     * The field meaning depends on mode, so the caller must pass argument types matching the mode
     * used.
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
                // Mode 0 requires a scope, a view model, a sheet state and a flag in the shifted
                // positions; it returns the launched job.
                return gs.h_2.b((gs.I_2) scope, null, null, new DeliveryOptions.ResetSelectionLambda((ShipPackageViewModel) sheetState, (j6_2) flag, (F0.u0_2) platform, null), 3);
            default:
            var lambdaArg = Unit.INSTANCE;
                // Here the scope field must hold the user preference; logged-out users are sent to
                // login.
                if (((UserDataPreference) scope).getLoginStatus() == LoginStatus.LoggedOut) {
                    W2.m navController = (W2.c0_2) sheetState;
                    W2.j_2 backStackEntry2 = navController.i();
                    var savedStateHandle = backStackEntry2 == null ? null : backStackEntry2.b();
                    // The origin is recorded only when a current back stack entry exists, so login
                    // can return here.
                    if (savedStateHandle != null)
                        savedStateHandle.f("FROM_PICKUP", "NAVIGATING_FROM");
                    W2.m.u(navController, LoginAndSignUpDestination.LoginAndSignUpRoute.INSTANCE, null, 6);
                } else {
                    // Signed-in users get tracking first, then the pickup history screen; the flag
                    // field must hold a HomeViewModel and platform a Context.
                    AnalyticsTracker.trackAction("More Menu: Pickup History",
                            AnalyticsParams.build((UserDataPreference) ((HomeViewModel) flag).userData.getValue(),
                            "ShipAPackage/ShipPage/SchedulePickup/pickupHistory", "More Menu: Pickup History",
                            "Schedule A Pickup"));
                    ReactLauncher.launch((Context) platform, ReactNativeEntryPayload.PayloadFactory.createFeaturePickup$default(ReactNativeEntryPayload.Companion, "pickupHistory", null, "MORE_TAB", 12));
                }
                return lambdaArg;
        }
    }
}
