/*
 * Bundles every input of EnrollmentScreenKt.ProcessEnrollmentUpdates so the call can be repeated
 * with only a Composer. The inputs are the enrollment-updates response, navigation controller,
 * update callback, preferences data, enabled flag and view model. All fields are final and set at
 * construction, so every invocation passes the same objects in the same order.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;

public final class EmailNotificationContentLambda implements Function2 {
    public final EnrollmentUpdatesResponse response;
    public final NavHostController navController;
    public final Function3 onUpdate;
    public final PreferencesDataModel dataModel;
    public final boolean enabled;
    public final PreferenceViewModel viewModel;
    /**
     * Compose packs per-parameter change bits into this mask by parameter position. Reordering the
     * call's arguments would misreport which inputs changed.
     */
    public final int changed;

    public EmailNotificationContentLambda(EnrollmentUpdatesResponse response, NavHostController navController, Function3 onUpdate, PreferencesDataModel dataModel, boolean enabled, PreferenceViewModel viewModel, int changed) {
        this.response = response;
        this.navController = navController;
        this.onUpdate = onUpdate;
        this.dataModel = dataModel;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask is forwarded with bit 0 added, so a restart forces
        // ProcessEnrollmentUpdates to run even when the parameters look unchanged.
        EnrollmentScreenKt.ProcessEnrollmentUpdates(this.response, this.navController, this.onUpdate, this.dataModel, this.enabled, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
