/*
 * Calls the HeaderText composable with only the Composer that Compose supplies, because it
 * captures no state.
 */
package app.premium5;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PremiumScreenComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1 on every call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PremiumScreens.HeaderText(composer, $changed);
        return Unit.INSTANCE;
    }
}
