/*
 * Composable content callback that draws FromMeComposables.InvertedChevron for the captured
 * enabled flag.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContentAltLambda implements Function2 {
    public final boolean enabled;

    /**
     * The changed argument is not stored, so invoke builds its flags from the constant 1 and
     * ignores the caller's value.
     */
    public ToggleContentAltLambda(boolean enabled, int changed) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FromMeComposables.InvertedChevron(this.enabled, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
