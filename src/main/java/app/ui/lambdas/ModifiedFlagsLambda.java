/*
 * Composable lambda that captures a Modifier, two booleans and an int, and draws
 * ConsentSettingsComposablesKt.ConsentSwitch with them using the caller's Composer.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedFlagsLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Stored from the constructor's last argument and passed as ConsentSwitch's final argument,
     * after the recomputed changed flags.
     */
    public final int flags;

    public ModifiedFlagsLambda(Modifier modifier, boolean enabled, boolean visible, int i, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Both booleans keep their constructor order, enabled before visible. A swapped pair at
        // construction still compiles but reaches ConsentSwitch reversed.
        ConsentSettingsComposablesKt.ConsentSwitch(this.modifier, this.enabled, this.visible, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
