/*
 * Handles a tap that leads toward pickup history, branching on validateInventory. When it is
 * false, the current back stack entry is marked as coming from pickup and the app navigates to the
 * login and sign-up route. When it is true, a pickup feature payload for the pickupHistory screen
 * is built and launched through ReactLauncher with the stored Context.
 */
package app.ship.ui;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import android.content.Context;

import com.galberio.mobile.android.configuration.ReactNativeEntryPayload;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.payment.ReactLauncher;

public final class PickupHistoryNavigation implements Function0 {
    public final Context warnWhenDataExceedsBytes;
    public final NavHostController config;
    public final boolean validateInventory;

    public PickupHistoryNavigation(boolean validateInventory, Context warnWhenDataExceedsBytes, NavHostController config) {
        this.validateInventory = validateInventory;
        this.warnWhenDataExceedsBytes = warnWhenDataExceedsBytes;
        this.config = config;
    }

    @Override
    public Object invoke() {
        if (!validateInventory) {
            NavController navController2 = config;
            // With no current back stack entry the marker is skipped, but navigation to login
            // still happens.
            NavBackStackEntry backStackEntry = navController2.getCurrentBackStackEntry();
            if (backStackEntry != null) {
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    // Written to the entry being left, before navigate runs. If that entry's
                    // handle is null, the marker is skipped.
                    savedStateHandle.set("NAVIGATING_FROM", "FROM_PICKUP");
                }
            }
            navController2.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute.INSTANCE);
            return Unit.INSTANCE;
        }
        // No params for the pickup history screen.
        ReactNativeEntryPayload shareWithNeighbor = ReactNativeEntryPayload.PayloadFactory.createFeaturePickup("pickupHistory", null, "SHIP_TAB");
        // This branch uses only the Context and never touches config.
        ReactLauncher.launch(warnWhenDataExceedsBytes, shareWithNeighbor);
        return Unit.INSTANCE;
    }
}
