/*
 * Handles a save action with two paths. When enabledState is false, it only sets savedState to
 * true and stays on the screen. Otherwise it syncs the enrollment response into the preferences
 * model and stores the model in the current back-stack entry under "preferences". It then starts a
 * push-notification tracking coroutine and navigates to the push-notification destination.
 */
package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferenceSaveLambda  implements Function0  {
    public final MutableState  enabledState;
    public final MutableState  savedState;
    public final PreferencesDataModel  preferences;
    public final EnrollmentUpdatesResponse  enrollment;
    public final NavHostController  navigator;
    public final CoroutineScope  scope;
    public final UserDataPreference  userData;

    public PreferenceSaveLambda(MutableState enabledState, MutableState savedState, PreferencesDataModel preferences,
            EnrollmentUpdatesResponse enrollment, NavHostController navigator, CoroutineScope scope,
            UserDataPreference userData) {
        this.enabledState = enabledState;
        this.savedState = savedState;
        this.preferences = preferences;
        this.enrollment = enrollment;
        this.navigator = navigator;
        this.scope = scope;
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        // enabledState must hold a non-null Boolean, because unboxing null throws
        // NullPointerException. The disabled path neither navigates nor launches anything.
        if (!(Boolean) this.enabledState.getValue()) {
            savedState.setValue(true);
            return   Unit.INSTANCE;
        }
        PreferencesDataModel data = this.preferences;
        // The sync runs before the model is stored, so the saved-state entry receives the model
        // after syncSyleRix has been applied.
        EnrollmentUpdatesScreenKt.syncSyleRix(data, enrollment);
        NavHostController controller = this.navigator;
        // The current entry is written, not the previous one, because navigate below pushes a new
        // destination on top. This entry stays underneath as the one to return to.
        NavBackStackEntry stack = controller.getCurrentBackStackEntry();
        if (stack != null) {
            SavedStateHandle savedHandle = stack.getSavedStateHandle();
            if (savedHandle != null) {
                savedHandle.set("preferences", data);
            }
        }
        PushNotificationTrackingCoroutine  trackingCoroutine = new   PushNotificationTrackingCoroutine(userData);
        // Tracking is launched before navigation and runs in the captured scope.
        CoroutineLauncher.launch(scope, null, null, trackingCoroutine, 3);
        controller.navigate(NotificationDestination.PushNotificationUI.INSTANCE);
        return   Unit.INSTANCE;
    }
}
