/*
 * Composer callback that redraws EnrollmentUpdatesScreen from four stored values: the navigation
 * controller, the preferences model, the enrollment updates response and the user data. None of
 * them is read or changed here; they are passed through in the order the screen expects.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnrollmentUpdatesInvoker implements Function2 {
    public final EnrollmentUpdatesResponse enrollment;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final UserDataPreference userData;

    public EnrollmentUpdatesInvoker(NavHostController navController2, PreferencesDataModel preferencesDataModel, EnrollmentUpdatesResponse enrollmentUpdatesResponse, UserDataPreference userDataPreference, int unused) {
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
        this.enrollment = enrollmentUpdatesResponse;
        this.userData = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Only the constant 1 is used, so no flags from the original call are carried into the
        // redraw.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavHostController navController2 = this.navigator;
        // The navigator goes first and the composer and flags last, matching the screen's
        // parameter order.
        PreferencesScreensKt3.EnrollmentUpdatesScreen(navController2, this.preferences, this.enrollment, this.userData, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
