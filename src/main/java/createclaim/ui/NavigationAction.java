/*
 * Performs one of two navigations picked by kind. Kind 0 marks the current back stack entry with a
 * typeAheadFrom value and opens the pick-address-from-contact screen. Any other kind resets
 * AppConfig.navigatingFrom, marks the entry as coming from the user menu, opens the create-profile
 * screen and records a profile menu event.
 */
package createclaim.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.moremenu.actions.ProfileMenuTrackerKt;
import app.support.AppConfig;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final NavHostController navigator;

    public final int kind;

    public NavigationAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        NavBackStackEntry it;
        SavedStateHandle savedStateHandle;
        switch (this.kind) {
            case 0:
                NavController navController = navigator;
                it = navController.getCurrentBackStackEntry();
                // The value is written only when a current entry exists; with no entry, navigation
                // still happens without it.
                if (!(it == null || (savedStateHandle = it.getSavedStateHandle()) == null)) {
                    // Written before navigate so it lands on the entry being left rather than on
                    // the new destination.
                    savedStateHandle.set("typeAheadFrom", 12);
                }
                navController.navigate(new Destination.PickAddressFromContactScreen());
                return Unit.INSTANCE;
            default:
                AppConfig.navigatingFrom = "";
                NavController navController2 = navigator;
                it = navController2.getCurrentBackStackEntry();
                // Same rule as kind 0: the marker goes on the entry being left, only if one
                // exists, and before navigate changes the current entry.
                if (!(it == null || (savedStateHandle = it.getSavedStateHandle()) == null)) {
                    savedStateHandle.set("NAVIGATING_FROM", "fromUserMenu");
                }
                navController2.navigate(new LoginAndSignUpDestination.CreateProfileScreen());
                ProfileMenuTrackerKt.trackProfileMenuEvent(new UserDataPreference(), "Profile Menu (unknown): Home Screen - Log In CTA");
                return Unit.INSTANCE;
        }
    }
}
