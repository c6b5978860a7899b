/*
 * Back-navigation action that writes results into the previous back-stack entry's SavedStateHandle
 * before popping. With fromOnboard it stores OnboardingStep.ADDRESS_SETUP under "from_onboard" and
 * pops once. Otherwise it stores preferences, may pop an extra time for keepSession, then sets
 * SIGNUP_PREMIUM_NAV_SUCCESS to true on the entry that is then previous and pops again.
 */
package app.ui2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.lifecycle.SavedStateHandle;
import app.onboarding.OnboardingStep;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignupPremiumNavigationAction implements Function0 {

    public final boolean fromOnboard;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final boolean keepSession;


    public SignupPremiumNavigationAction(boolean fromOnboard, NavHostController navigator, PreferencesDataModel preferences, boolean keepSession) {
        this.fromOnboard = fromOnboard;
        this.navigator = navigator;
        this.preferences = preferences;
        this.keepSession = keepSession;
    }

    @Override
    public final Object invoke() {
        boolean fromOnboard = this.fromOnboard;
        NavHostController navController = this.navigator;
        if (fromOnboard) {
            // A null previous entry, as on the start destination, only skips the write; the pop
            // still runs.
            NavBackStackEntry entry = navController.getPreviousBackStackEntry();
            if (entry != null) {
                SavedStateHandle handle = entry.getSavedStateHandle();
                if (handle != null) {
                    handle.set("from_onboard", OnboardingStep.ADDRESS_SETUP);
                }
            }
            navController.popBackStack();
        } else {
            NavBackStackEntry entry2 = navController.getPreviousBackStackEntry();
            if (entry2 != null) {
                SavedStateHandle handle2 = entry2.getSavedStateHandle();
                if (handle2 != null) {
                    handle2.set("preferences", this.preferences);
                }
            }
            // Example with stack A, B, C and C current. With keepSession, B gets preferences, C is
            // popped, A gets the success flag and B is popped, leaving A. Without keepSession, B
            // gets both values and only C is popped.
            if (this.keepSession) {
                navController.popBackStack();
            }
            // Read again after the possible pop, so this may be a different entry from entry2.
            NavBackStackEntry entry3 = navController.getPreviousBackStackEntry();
            if (entry3 != null) {
                SavedStateHandle handle3 = entry3.getSavedStateHandle();
                if (handle3 != null) {
                    handle3.set("SIGNUP_PREMIUM_NAV_SUCCESS", Boolean.TRUE);
                }
            }
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
