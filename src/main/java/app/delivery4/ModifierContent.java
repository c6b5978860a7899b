/*
 * Renders UpgradeScreenComponents.NewAddressPrompt with a single captured Modifier.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final Modifier $modifier;

    /**
     * The int argument is not stored, and invoke always passes updateChangedFlags(1), so the
     * prompt's flags never depend on it.
     */
    public ModifierContent(Modifier modifier, int flags) {
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        UpgradeScreenComponents.NewAddressPrompt(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
