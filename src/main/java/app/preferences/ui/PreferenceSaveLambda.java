package app.preferences.ui;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.NotificationDestination;
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.lifecycle.N_2;
import composestate.MutableState2;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import navigation.NavBackStackEntry;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that saves preferences and moves on to push notification setup, or only marks the
 * save when saving is disabled.
 */
public final class PreferenceSaveLambda  implements Function0  {
    public final MutableState2  enabledState;
    public final MutableState2  savedState;
    public final PreferencesDataModel  preferences;
    public final EnrollmentUpdatesResponse  enrollment;
    public final NavController2  navigator;
    public final CoroutineScope  scope;
    public final UserDataPreference  userData;

    public PreferenceSaveLambda(MutableState2 enabledState, MutableState2 savedState, PreferencesDataModel preferences,
            EnrollmentUpdatesResponse enrollment, NavController2 navigator, CoroutineScope scope,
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
        // When the enabled flag is false nothing is synced or navigated; only the saved flag is
        // set to true.
        if (!(Boolean) this.enabledState.getValue()) {
            savedState.setValue(true);
            return   Unit.INSTANCE;
        }
        PreferencesDataModel data = this.preferences;
        // Delivery alerts are synced into the data before it is handed to the back stack, so the
        // stored copy carries them.
        EnrollmentUpdatesScreenKt.syncSyleRix(data, enrollment);
        NavController2 controller = this.navigator;
        NavBackStackEntry stack = controller.getCurrentBackStackEntry();
        if (stack != null) {
            // The data is stored under the key "preferences" on the current entry; with no entry
            // or handle the step is skipped without error.
            N_2 savedHandle = stack.getSavedStateHandle();
            if (savedHandle != null) {
                savedHandle.f(data, "preferences");
            }
        }
        PushNotificationTrackingCoroutine  trackingCoroutine = new   PushNotificationTrackingCoroutine(userData, null);
        // Tracking runs in the scope without blocking the navigation below it.
        CoroutineLauncher.launch(scope, null, null, trackingCoroutine, 3);
        NavController2.navigate(controller, NotificationDestination.PushNotificationUI.INSTANCE, null, 6);
        return   Unit.INSTANCE;
    }
}
