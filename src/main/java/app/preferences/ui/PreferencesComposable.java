/*
 * Runs SecurityGateScreen.SecurityGateScaffold again with seven captured values: navigation
 * controller, Context, EnrollmentViewModel, a Function3 content lambda, PreferenceViewModel, a
 * String and a PreferencesDataModel. These are followed by the composer and flags derived from the
 * stored changed value. Constructor, field and call order all match, so a new argument must go in
 * the same position in all three.
 */
package app.preferences.ui;

import android.content.Context;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.EnrollmentViewModel;
import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreferencesComposable implements Function2 {
    public final NavHostController navController;
    public final Context context;
    public final EnrollmentViewModel enrollmentViewModel;
    /**
     * The scaffold receives the same lambda reference on each rerun.
     */
    public final Function3 content;
    public final PreferenceViewModel preferenceViewModel;
    public final String text;
    public final PreferencesDataModel preferencesDataModel;
    public final int changed;

    public PreferencesComposable(NavHostController navController2, Context context, EnrollmentViewModel enrollmentViewModel, Function3 function3, PreferenceViewModel preferenceViewModel, String str, PreferencesDataModel preferencesDataModel, int i) {
        this.navController = navController2;
        this.context = context;
        this.enrollmentViewModel = enrollmentViewModel;
        this.content = function3;
        this.preferenceViewModel = preferenceViewModel;
        this.text = str;
        this.preferencesDataModel = preferencesDataModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unboxed and thrown away. Only changed with bit 0 set is used, so
        // 16 becomes 17 before the runtime helper adjusts it.
        SecurityGateScreen.SecurityGateScaffold(this.navController, this.context, this.enrollmentViewModel, this.content, this.preferenceViewModel, this.text, this.preferencesDataModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
