/*
 * Click handler for the personal-info entry. It chooses its tracking and destination from
 * hasProfile, which is fixed when the action is built. With a profile, it launches
 * PersonalInfoCtaLogger and navigates to PersonalInfoDestination.ProfileScreen. Without one, it
 * launches the lambda from getPersonalInfoCtaTrackLambda and calls navigateToCreateProfile.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavAction implements Function0 {
    public final CoroutineScope scope;
    /**
     * Captured at construction, so a profile created later is not seen until a new action is
     * built.
     */
    public final boolean hasProfile;
    public final NavController navController;
    public final UserDataPreference userDataPreference;

    public ProfileNavAction(CoroutineScope scope, boolean hasProfile, NavController navController, UserDataPreference userDataPreference) {
        this.scope = scope;
        this.hasProfile = hasProfile;
        this.navController = navController;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean profileExists = this.hasProfile;
        NavController controller = this.navController;
        CoroutineScope coroutineScope = this.scope;
        if (profileExists) {
            CoroutineLauncher.launch(coroutineScope, null, null, new PersonalInfoCtaLogger(this.userDataPreference), 3);
            controller.navigate(PersonalInfoDestination.ProfileScreen.INSTANCE);
        } else {
            // This branch needs no user preference, because its tracking block comes from a getter
            // rather than a new object.
            CoroutineLauncher.launch(coroutineScope, null, null, PersonalInfoCtaTrackLambdaKt.getPersonalInfoCtaTrackLambda(), 3);
            UserPreferencesScreenKt.navigateToCreateProfile(controller);
        }
        return Unit.INSTANCE;
    }
}
