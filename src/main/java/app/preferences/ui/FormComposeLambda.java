/*
 * Restart lambda for PreferencesScreenKt.PreferencesScreen. It holds the navigator, view model,
 * content function, enabled flag, back-stack entry, enrollment-updates response and changed mask.
 * It calls the screen again with those values and the Composer it receives, so each recomposition
 * reuses the inputs from the first call.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;

import androidx.compose.runtime.Composer;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormComposeLambda implements Function2 {
    public final NavHostController navigator;
    public final PreferenceViewModel viewModel;
    /**
     * Three-argument function forwarded unchanged to PreferencesScreen.
     */
    public final Function3 content;
    public final boolean enabled;
    /**
     * Back-stack entry passed to the screen as is; this lambda does not read its arguments or
     * saved state.
     */
    public final NavBackStackEntry navEntry;
    public final EnrollmentUpdatesResponse enrollmentUpdates;
    public final int changedFlags;

    public FormComposeLambda(NavHostController navController2, PreferenceViewModel preferenceViewModel, Function3 function3, boolean z, NavBackStackEntry navBackStackEntry, EnrollmentUpdatesResponse enrollmentUpdatesResponse, int i) {
        this.navigator = navController2;
        this.viewModel = preferenceViewModel;
        this.content = function3;
        this.enabled = z;
        this.navEntry = navBackStackEntry;
        this.enrollmentUpdates = enrollmentUpdatesResponse;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NavHostController navController2 = this.navigator;
        PreferenceViewModel preferenceViewModel = this.viewModel;
        Function3 function3 = this.content;
        boolean z = this.enabled;
        NavBackStackEntry navBackStackEntry = this.navEntry;
        EnrollmentUpdatesResponse enrollmentUpdatesResponse = this.enrollmentUpdates;
        // Sets the lowest bit of the captured mask and then normalises it, so a captured 4 becomes
        // 5 before updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PreferencesScreenKt.PreferencesScreen(navController2, preferenceViewModel, function3, z, navBackStackEntry, enrollmentUpdatesResponse, composer, i);
        return Unit.INSTANCE;
    }
}
