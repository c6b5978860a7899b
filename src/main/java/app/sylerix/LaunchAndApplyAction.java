/*
 * Back-click handler for the email notification screen. It starts back-click tracking on the
 * captured scope, then hands the navigation decision to navigateAfterSave. That call gets the
 * lazily created state holder and the current preferences snapshot. Tracking is launched through
 * CoroutineLauncher before any navigation step runs.
 */
package app.sylerix;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import kotlin.Lazy;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAndApplyAction implements Function0 {
    private final CoroutineScope scope;
    private final PreferenceViewModel gateway;
    private final EnrollmentUpdatesResponse enrollment;
    private final MutableState flagA;
    private final MutableState flagB;
    private final EmailAlertViewModel alertModel;
    private final NavHostController viewModel;
    private final Lazy stateHolder;

    public LaunchAndApplyAction(MutableState flagA, MutableState flagB, EmailAlertViewModel alertModel, PreferenceViewModel gateway, NavHostController viewModel, EnrollmentUpdatesResponse enrollment, CoroutineScope scope, Lazy stateHolder) {
        this.scope = scope;
        this.gateway = gateway;
        this.enrollment = enrollment;
        this.flagA = flagA;
        this.flagB = flagB;
        this.viewModel = viewModel;
        this.alertModel = alertModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        EmailBackClickTracker tracker = new EmailBackClickTracker(this.gateway);
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> tracker.run(continuation), 3);
        // The Lazy is resolved here on the first click rather than at construction, and later
        // clicks get the same MutableState.
        MutableState holder = (MutableState) this.stateHolder.getValue();
        MutableState flags = holder;
        // Preferences are read from the view model at click time, so navigateAfterSave receives
        // the latest snapshot rather than one captured when this handler was built.
        PreferencesDataModel prefs = (PreferencesDataModel) this.gateway.getPreferencesSnapshotRef().getValue();
        // The resolved holder goes first, ahead of flagA and flagB.
        EmailNotificationScreenKt.navigateAfterSave(flags, this.flagA, this.flagB, this.alertModel, this.viewModel, this.enrollment, prefs);
        return Unit.INSTANCE;
    }
}
