/*
 * Composable callback that redraws the vacation section by calling
 * PreferenceScreensKt.VacationSection. It passes the nav controller, enabled flag, preference
 * data, view model and click callback stored at construction.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
    public final boolean enabled;
    public final PreferencesDataModel preferences;
    public final PreferenceViewModel viewModel;
    public final Function0 onClick;
    public final NavController state;
    public final int flags;

    /**
     * The NavController is kept in the field named state and goes first to VacationSection.
     */
    public FormContent(NavController state, boolean enabled, PreferencesDataModel preferences, PreferenceViewModel viewModel, Function0 onClick, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.preferences = preferences;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set before going through updateChangedFlags. The
        // Integer argument is cast but its value is ignored, so a null one throws
        // NullPointerException.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PreferenceScreensKt.VacationSection(state, enabled, preferences, viewModel, onClick, composer, i);
        return Unit.INSTANCE;
    }
}
