/*
 * Captures the three texts, click callback, view model, preferences data, NavController and a
 * changed value that the confirm button composable takes. When a Compose host invokes it with a
 * Composer, it renders that button with them.
 */
package app.preferences.ui;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreferencesScreenLambda implements Function2 {

    public final String firstText;
    public final String secondText;
    public final String thirdText;
    /**
     * Passed to the button unchanged; this wrapper never calls it itself.
     */
    public final Function0 onClick;
    public final PreferenceViewModel preferenceViewModel;
    public final PreferencesDataModel preferencesDataModel;
    public final NavController navController;
    /**
     * The only source of the flags, since p2 is ignored. Each call sends this value with its
     * lowest bit set, so 0 becomes 1 and 2 becomes 3.
     */
    public final int changed;

    public PreferencesScreenLambda(String firstText, String secondText, String thirdText, Function0 onClick, PreferenceViewModel preferenceViewModel, PreferencesDataModel preferencesDataModel, NavController navController, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.onClick = onClick;
        this.preferenceViewModel = preferenceViewModel;
        this.preferencesDataModel = preferencesDataModel;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferenceScreensKt.ConfirmButton(this.firstText, this.secondText, this.thirdText, this.onClick, this.preferenceViewModel, this.preferencesDataModel, this.navController, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
