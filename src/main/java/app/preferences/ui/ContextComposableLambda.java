/*
 * Captures everything the save-alert handler composable takes and supplies it when a Compose host
 * invokes it with a Composer. That is the enrollment state, a three-argument callback, an Android
 * context, the preference view model, a NavController and the preferences data. Each call renders
 * the handler once with the same captured values.
 */
package app.preferences.ui;

import android.content.Context;

import app.sysator.PreferenceViewModel;
import app.emailalerts.EnrollmentState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContextComposableLambda implements Function2 {

    public final EnrollmentState enrollmentState;

    public final Function3 function3;

    public final Context context;

    public final PreferenceViewModel preferenceViewModel;

    public final NavController navController;

    public final PreferencesDataModel preferencesDataModel;

    public ContextComposableLambda(EnrollmentState enrollmentState, Function3 function3, Context context, PreferenceViewModel preferenceViewModel, NavController navController, PreferencesDataModel preferencesDataModel, int changed) {
        this.enrollmentState = enrollmentState;
        this.function3 = function3;
        this.context = context;
        this.preferenceViewModel = preferenceViewModel;
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer comes from the caller. p2 must be a non-null Integer but is otherwise
        // ignored, and the flags passed on are always updateChangedFlags(1).
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        EnrollmentScreenKt.SaveAlertHandler(this.enrollmentState, this.function3, this.context, this.preferenceViewModel, this.navController, this.preferencesDataModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
