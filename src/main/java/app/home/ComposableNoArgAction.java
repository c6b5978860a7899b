/*
 * Calls WhatsNewBannerScreen.renderHeader with the Composer it receives and a fixed changed mask;
 * it captures no state.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableNoArgAction implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 0 | 1 is 1, so every call passes updateChangedFlags(1).
        int flags = 0 | 1;
        WhatsNewBannerScreen.renderHeader(composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
