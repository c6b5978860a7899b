/*
 * Click handler that calls onComplete and then navigates to the add-address screen with the stored
 * NavController and user data, passing the fixed string userpreference.
 */
package app.profile3;

import androidx.navigation.NavController;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceSaveAction implements Function0 {
    public final Function0 onComplete;
    public final NavController navigator;
    public final UserDataPreference userData;

    public PreferenceSaveAction(Function0 onComplete, NavController navController, UserDataPreference userDataPreference) {
        this.onComplete = onComplete;
        this.navigator = navController;
        this.userData = userDataPreference;
    }

    @Override
    public final Object invoke() {
        // onComplete runs before navigation, so an exception from it stops the navigation.
        this.onComplete.invoke();
        UserPreferencesScreenKt.navigateToAddAddress(this.navigator, this.userData, "userpreference");
        return Unit.INSTANCE;
    }
}
