/*
 * Renders the address card from PreferencesCards for a captured NavController, preferences data
 * and view model when a Compose host calls it with a Composer and an Integer.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SecurityDetailsContentLambda implements Function2 {

    public final NavController navController;

    public final PreferencesDataModel preferencesDataModel;

    public final PreferenceViewModel preferenceViewModel;

    public SecurityDetailsContentLambda(NavController navController, PreferencesDataModel preferencesDataModel, PreferenceViewModel preferenceViewModel, int changed) {
        this.navController = navController;
        this.preferencesDataModel = preferencesDataModel;
        this.preferenceViewModel = preferenceViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags always start from 1; the value of p2 plays no part.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferencesCards.showAddressCard(this.navController, this.preferencesDataModel, this.preferenceViewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
