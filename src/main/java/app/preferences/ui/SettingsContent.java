/*
 * Composable callback that redraws a select button. It calls PreferenceScreensKt.SelectButton with
 * the title, view model, back callback, nav controller, enabled flag, preference data, two strings
 * and scope stored at construction, plus the Composer it receives.
 */
package app.preferences.ui;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {
    public final String title;
    public final PreferenceViewModel viewModel;
    public final Function0 onBack;
    public final NavController navigator;
    public final boolean enabled;
    public final PreferencesDataModel prefs;
    public final String first;
    public final String second;
    public final CoroutineScope scope;
    public final int flags;

    /**
     * The constructor takes its arguments in the same order SelectButton takes them, so each field
     * passes straight through; first and second are the two strings that follow the preference
     * data.
     */
    public SettingsContent(String title, PreferenceViewModel viewModel, Function0 onBack, NavController navigator, boolean enabled, PreferencesDataModel prefs, String first, String second, CoroutineScope scope, int flags) {
        this.title = title;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.navigator = navigator;
        this.enabled = enabled;
        this.prefs = prefs;
        this.first = first;
        this.second = second;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags with their lowest bit set go through updateChangedFlags. The Integer
        // argument is only cast, and its value is not used.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PreferenceScreensKt.SelectButton(title, viewModel, onBack, navigator, enabled, prefs, first, second, scope, composer, i);
        return Unit.INSTANCE;
    }
}
