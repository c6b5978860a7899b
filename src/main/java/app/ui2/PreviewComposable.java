/*
 * Draws the orientation animation of the address prompt, taking only the Composer and forcing
 * recomposition.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No state is captured, so every call draws the animation with the same inputs and flags
        // computed from 1.
        AddressPromptScreen.OrientationAnimation(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
