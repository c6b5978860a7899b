/*
 * Composer callback that redraws SettingsContent with the stored view model, navigation
 * controller, preferences model and content lambda, carrying the caller's flags forward with the
 * forced bit set.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesChangeInvoker implements Function2 {
    public final int changedFlags;
    public final Function3 content;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    public final PreferenceViewModel viewModel;

    public PreferencesChangeInvoker(int changedFlags, PreferenceViewModel preferenceViewModel, NavHostController navController2, PreferencesDataModel preferencesDataModel, Function3 function3) {
        this.preferences = preferencesDataModel;
        this.navigator = navController2;
        this.viewModel = preferenceViewModel;
        this.content = function3;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Stored flags of 2 become 3 here before updateChangedFlags; the OR sets the forced bit
        // whatever the stored flags hold.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PreferencesDataModel preferencesDataModel = this.preferences;
        NavHostController navController2 = this.navigator;
        // SettingsContent takes the flags first and the composer between the controller and the
        // preferences, so the argument order here must follow that signature, not the field order.
        SettingsScreenKt.SettingsContent(updatedFlags, this.viewModel, navController2, (Composer) composer, preferencesDataModel, this.content);
        return Unit.INSTANCE;
    }
}
