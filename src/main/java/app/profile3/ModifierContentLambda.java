/*
 * Restart lambda that replays AccountHeaderKt.UserNameLabel with the captured modifier and the
 * Composer passed in by Compose.
 */
package app.profile3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;

    public ModifierContentLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is built from the constant 1, so the replayed call gets only the force bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountHeaderKt.UserNameLabel(this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
