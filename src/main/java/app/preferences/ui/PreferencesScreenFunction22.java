/*
 * Runs PreferencesContent again with the navigator and preferences captured at construction, using
 * the Composer supplied to invoke.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code PreferencesScreens.PreferencesContent} with the
 * captured navigator and preferences.
 */
public final class PreferencesScreenFunction22 implements Function2 {

    /**
     * Both fields are final and are reused unchanged on every restart.
     */
    public final NavHostController navigator;
    public final PreferencesDataModel preferences;

    public PreferencesScreenFunction22(NavHostController navigator, PreferencesDataModel preferences, int changedFlags) {
        this.navigator = navigator;
        this.preferences = preferences;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // Computed from the constant 1 alone, so each restart hands PreferencesContent the same
        // flags value and the changed argument has no effect on it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferencesScreens.PreferencesContent(
                this.navigator,
                this.preferences,
                c,
                changedFlags);
        return Unit.INSTANCE;
    }
}
