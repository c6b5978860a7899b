/*
 * Composer callback that redraws EnrollmentPreferences from a stored PIN UI state, context,
 * content lambda, navigation controller, preferences model and view model.
 */
package app.preferences.ui;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.PreferenceViewModel;
import androidx.navigation.NavHostController;
import app.resource.flow.PinUiState;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ViewStateInvoker implements Function2 {
    public final int changedFlags;
    public final Context context;
    public final Function3 content;
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;
    /**
     * Fixed at construction, so a redraw through this callback reuses this state rather than
     * reading a newer one.
     */
    public final PinUiState viewState;
    public final PreferenceViewModel viewModel;

    public ViewStateInvoker(PinUiState pinUiState, Context context, Function3 function3, NavHostController navController2, PreferencesDataModel preferencesDataModel, PreferenceViewModel preferenceViewModel, int changedFlags) {
        this.viewState = pinUiState;
        this.context = context;
        this.content = function3;
        this.navigator = navController2;
        this.preferences = preferencesDataModel;
        this.viewModel = preferenceViewModel;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Keeps the caller's flags and sets the lowest bit; for stored flags of 64, the value
        // passed to updateChangedFlags is 65.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow the constructor's field order, with the composer and flags added
        // last.
        EnrollmentPreferencesKt.EnrollmentPreferences(this.viewState, this.context, this.content, this.navigator, this.preferences, this.viewModel, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
