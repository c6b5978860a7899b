/*
 * Recomposes the settings navigation host by passing the captured NavHostController and the invoke
 * Composer to SettingsScreensKt.navigationHost.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationHostBlock implements Function2 {
    public final NavHostController $stateHolder;

    public NavigationHostBlock(NavHostController navController, int i) {
        this.$stateHolder = navController;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        
        ((Integer) arg1).intValue();
        
        // A fixed 1 goes through updateChangedFlags instead of any stored flags, so each call
        // passes the same value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        
        // The flags follow the Composer in this call.
        SettingsScreensKt.navigationHost(this.$stateHolder, composer, updatedFlags);
        
        return Unit.INSTANCE;
    }
}
