/*
 * Captures nothing and redraws SavedCardScreens.CardHelpLinks on each invoke after null-checking
 * changed, always with updateChangedFlags(1), then returns Unit.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleComposableLambda implements Function2 {
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        SavedCardScreens.INSTANCE.CardHelpLinks(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
