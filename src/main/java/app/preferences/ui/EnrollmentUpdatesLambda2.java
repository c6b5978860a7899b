/*
 * Composable lambda that calls NotificationPermissionKt.EnrollmentUpdatesScreen with the
 * navigator, view model, enrollment-updates response, preferences and title captured at
 * construction, along with the Composer it receives.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnrollmentUpdatesLambda2 implements Function2 {
    public final NavHostController navigator;
    public final PreferenceViewModel viewModel;
    /**
     * Response shown by the screen; it is forwarded as captured and never refreshed by this
     * lambda.
     */
    public final EnrollmentUpdatesResponse enrollmentUpdates;
    public final PreferencesDataModel preferences;
    public final String title;

    public EnrollmentUpdatesLambda2(NavHostController navController2, PreferenceViewModel preferenceViewModel, EnrollmentUpdatesResponse enrollmentUpdatesResponse, PreferencesDataModel preferencesDataModel, String str, int i) {
        this.navigator = navController2;
        this.viewModel = preferenceViewModel;
        this.enrollmentUpdates = enrollmentUpdatesResponse;
        this.preferences = preferencesDataModel;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NavHostController navController2 = this.navigator;
        PreferenceViewModel preferenceViewModel = this.viewModel;
        EnrollmentUpdatesResponse enrollmentUpdatesResponse = this.enrollmentUpdates;
        PreferencesDataModel preferencesDataModel = this.preferences;
        String str = this.title;
        // The mask is built from the constant 1 alone, not from a captured value, so every rerun
        // passes the same flags.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order here differs from the constructor's only in that the Composer and
        // mask come last.
        NotificationPermissionKt.EnrollmentUpdatesScreen(navController2, preferenceViewModel, enrollmentUpdatesResponse, preferencesDataModel, str, composer, i);
        return Unit.INSTANCE;
    }
}
