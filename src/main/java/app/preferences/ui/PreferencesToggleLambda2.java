/*
 * Recomposition body for the empty state, replaying the captured navigator, empty-state flag and
 * preference data with the composer from invoke. The second invoke argument is unused.
 */
package app.preferences.ui;

import androidx.navigation.NavController;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes PreferencesScreenKt.EmptyState. The constructor's int is ignored and RecomposeScopeImplKt.updateChangedFlags(1) is
 * always used.
 */
public final class PreferencesToggleLambda2 implements Function2 {
    public final NavController $navigator;
    /**
     * Forwarded as is as the second argument; this class does not read it.
     */
    public final boolean $enableEmptyState;
    public final PreferencesDataModel $preferences;

    /**
     * The argument order matches the EmptyState call, apart from the trailing int.
     */
    public PreferencesToggleLambda2(NavController navController, boolean bl2, PreferencesDataModel preferencesDataModel, int n10) {
        this.$navigator = navController;
        this.$enableEmptyState = bl2;
        this.$preferences = preferencesDataModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n10 = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferencesScreenKt.EmptyState(this.$navigator, this.$enableEmptyState, this.$preferences, composer, n10);
        return Unit.INSTANCE;
    }
}
