/*
 * Renders the membership details composable for a captured NavController, preferences data and
 * preference view model each time a Compose host invokes it with a Composer.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreferencesContentLambda implements Function2 {

    public final NavController navController;

    public final PreferencesDataModel preferencesDataModel;

    public final PreferenceViewModel preferenceViewModel;

    public PreferencesContentLambda(NavController navController, PreferencesDataModel preferencesDataModel, PreferenceViewModel preferenceViewModel, int changed) {
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.preferenceViewModel = preferenceViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, but its value is not used; the flags passed on are always
        // updateChangedFlags(1).
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        MembershipDetailsKt.MembershipDetails(this.navController, this.preferencesDataModel, this.preferenceViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
