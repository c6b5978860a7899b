/*
 * Re-runs TextNotificationsKt.EnrollmentEffect with the preference data, the current and saved
 * enrollment responses, the navigation controller, the update callback, the loading flag and the
 * enrollment view model captured at construction. Unlike the fixed-mask lambdas in this package,
 * it stores the caller's changed mask and hands it back on every invocation.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.flags.PhoneAlertViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EnrollmentUpdatesLambda
implements Function2 {
    public final PreferencesDataModel $preferencesModel;
    public final EnrollmentUpdatesResponse $enrollmentResponse;
    public final NavController $navController;
    public final Function3 $onUpdate;
    public final EnrollmentUpdatesResponse $savedEnrollmentResponse;
    /**
     * The shared loading flag, passed by reference so that EnrollmentEffect and the code that
     * created this lambda read and write the same state.
     */
    public final MutableState $isLoading;
    public final PhoneAlertViewModel $enrollmentInfo;
    /**
     * The changed mask from the original composable call, kept so a re-run can forward it.
     */
    public final int $$changed;

    public EnrollmentUpdatesLambda(PreferencesDataModel preferencesModel, EnrollmentUpdatesResponse enrollmentResponse, NavController navController, Function3 onUpdate, EnrollmentUpdatesResponse savedEnrollmentResponse, MutableState isLoading, PhoneAlertViewModel enrollmentInfo, int changed) {
        this.$preferencesModel = preferencesModel;
        this.$enrollmentResponse = enrollmentResponse;
        this.$navController = navController;
        this.$onUpdate = onUpdate;
        this.$savedEnrollmentResponse = savedEnrollmentResponse;
        this.$isLoading = isLoading;
        this.$enrollmentInfo = enrollmentInfo;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // ORs in the low force bit before updateChangedFlags processes the mask; for example, a
        // stored mask of 6 becomes 7.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextNotificationsKt.EnrollmentEffect(this.$preferencesModel, this.$enrollmentResponse, this.$navController, this.$onUpdate, this.$savedEnrollmentResponse, this.$isLoading, this.$enrollmentInfo, composer, n);
        return Unit.INSTANCE;
    }
}
