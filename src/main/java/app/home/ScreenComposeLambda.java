/*
 * Restart block that draws SearchComposables.LogoImage, which needs no captured data, with the
 * Composer passed in.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposeLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        // Without a captured mask, the forwarded mask comes from 1 alone.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchComposables.LogoImage(composer, i);
        return Unit.INSTANCE;
    }
}
