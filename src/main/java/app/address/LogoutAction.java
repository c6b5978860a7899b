/*
 * Runs one of four actions chosen by kind: invoke a Function0, pop a NavController's back stack,
 * set a MutableState to false, or, for any other kind, respond to the No choice of the
 * edit-password logout pop-up on a ProfileDetailsViewModel. That last branch passes null and false
 * to isLoading.j, records a monitoring action and sends a tracking event built from the stored
 * user preference.
 */
package app.address;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.coroutines2.ProfileDetailsViewModel;
import app.moremenu.actions.ProfileMenuTrackerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {
    public final int kind;
    public final Object target;

    public LogoutAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                NavController navController = (NavController) this.target;
                navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ProfileDetailsViewModel profileDetailsViewModel = (ProfileDetailsViewModel) this.target;
                profileDetailsViewModel.isLoading.j(null, Boolean.FALSE);
                app.nav.Logger2.enterAction("Edit Password Logout - PopUp - No - Click").leaveAction();
                // The preference is the current value of userPreferenceView, cast and handed to
                // trackAction as it is.
                UserDataPreference userDataPreference = (UserDataPreference) profileDetailsViewModel.userPreferenceView.getValue();
                ProfileMenuTrackerKt.trackAction(userDataPreference, "Profile Menu (known): Personal Information - Edit Password - Logout - NO");
                return Unit.INSTANCE;
        }
    }
}
