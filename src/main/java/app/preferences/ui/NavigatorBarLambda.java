package app.preferences.ui;

import androidx.compose.runtime.Composer;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes SettingsScreenKt.OutlinedNavButton. The constructor takes the changed mask first and
 * the navigator second.
 */
public final class NavigatorBarLambda implements Function2 {
    public final W2.m $navigator;
    public final int $$changed;

    public NavigatorBarLambda(int n10, W2.m navController) {
        this.$navigator = navController;
        this.$$changed = n10;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n10 = U0_2.a(this.$$changed | 1);
        SettingsScreenKt.OutlinedNavButton(this.$navigator, composer, n10);
        return Unit.INSTANCE;
    }
}
