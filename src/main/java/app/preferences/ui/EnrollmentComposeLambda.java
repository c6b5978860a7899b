/*
 * Restart lambda for NotificationPermissionKt.NotificationSetupScreen. It holds the navigator,
 * view model, preferences, saved state handle, enrollment-updates response, title, lifecycle owner
 * and changed mask. On each invocation it calls that screen again with the Composer it is given.
 * The fields are final and set only once, so every rerun sees the same inputs that were captured
 * when the lambda was created.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LifecycleOwner;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnrollmentComposeLambda implements Function2 {
    public final NavHostController navigator;
    public final PreferenceViewModel viewModel;
    public final PreferencesDataModel preferences;
    /**
     * Handed to the screen unchanged; this lambda neither reads it nor writes to it.
     */
    public final SavedStateHandle savedStateHandle;
    public final EnrollmentUpdatesResponse enrollmentUpdates;
    public final String title;
    public final LifecycleOwner owner;
    /**
     * Changed mask captured from the original call; it is altered before each reuse rather than
     * passed through as is.
     */
    public final int changedFlags;

    public EnrollmentComposeLambda(NavHostController navController2, PreferenceViewModel preferenceViewModel, PreferencesDataModel preferencesDataModel, SavedStateHandle savedStateHandle, EnrollmentUpdatesResponse enrollmentUpdatesResponse, String str, LifecycleOwner lifecycleOwner, int i) {
        this.navigator = navController2;
        this.viewModel = preferenceViewModel;
        this.preferences = preferencesDataModel;
        this.savedStateHandle = savedStateHandle;
        this.enrollmentUpdates = enrollmentUpdatesResponse;
        this.title = str;
        this.owner = lifecycleOwner;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NavHostController navController2 = this.navigator;
        PreferenceViewModel preferenceViewModel = this.viewModel;
        PreferencesDataModel preferencesDataModel = this.preferences;
        SavedStateHandle savedStateHandle = this.savedStateHandle;
        EnrollmentUpdatesResponse enrollmentUpdatesResponse = this.enrollmentUpdates;
        String str = this.title;
        LifecycleOwner lifecycleOwner = this.owner;
        // Sets the lowest bit of the captured mask and then normalises it; a captured 0, for
        // example, results in updateChangedFlags(1).
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The final int argument is always 0 here, since no captured value feeds it.
        NotificationPermissionKt.NotificationSetupScreen(navController2, preferenceViewModel, preferencesDataModel, savedStateHandle, enrollmentUpdatesResponse, str, lifecycleOwner, composer, i, 0);
        return Unit.INSTANCE;
    }
}
