/*
 * Compose content lambda that renders SettingsScreenKtKt.SettingsPanel from a captured boolean,
 * navigation host and action.
 */
package app.settings.ui;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean flag;
    public final NavHostController navController;
    public final Function0 action;
    /**
     * Captured change mask, used instead of the one passed to invoke.
     */
    public final int changed;

    public ToggleContent(boolean flag, NavHostController navController, Function0 action, int changed) {
        this.flag = flag;
        this.navController = navController;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Sets the lowest bit before updateChangedFlags, so 2 becomes 3. The caller's Integer is
        // only type-checked above.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SettingsScreenKtKt.SettingsPanel(this.flag, navController, this.action, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
