/*
 * Binds the enrollment updates screen to its NavController, preferences data, enrollment updates
 * response, user data and two mutable states. A Compose host renders the screen by calling invoke
 * with a Composer. The two states are passed as the same object references, so any writes the
 * screen makes to them are visible to whoever created this object.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class EnrollmentUpdatesLambda implements Function2 {

    public final NavController navController;

    public final PreferencesDataModel preferencesDataModel;

    public final EnrollmentUpdatesResponse enrollmentUpdatesResponse;

    public final UserDataPreference userDataPreference;

    /**
     * firstState and secondState reach the screen in this order; swapping them here would swap
     * their roles there.
     */
    public final MutableState firstState;

    public final MutableState secondState;

    public EnrollmentUpdatesLambda(NavController navController, PreferencesDataModel preferencesDataModel, EnrollmentUpdatesResponse enrollmentUpdatesResponse, UserDataPreference userDataPreference, MutableState firstState, MutableState secondState, int changed) {
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.enrollmentUpdatesResponse = enrollmentUpdatesResponse;
        this.userDataPreference = userDataPreference;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags start from the fixed constant 221185 rather than from p2, so every call hands
        // the screen the same normalized value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(221185);
        EnrollmentUpdatesScreenKt.EnrollmentUpdatesScreen(this.navController, this.preferencesDataModel, this.enrollmentUpdatesResponse, this.userDataPreference, this.firstState, this.secondState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
