/*
 * Shared restart callback for two no-argument composables, selected by kind. A kind of 0 redraws
 * ButtonSpacer and any other value redraws StoreLocatorContent, each with updateChangedFlags(1).
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.storelocator.ui.StoreLocatorComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2{
    public final int kind;

    public ScreenLambda(int i, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, kind 0 gives the spacer, while kind 1, 2 or any negative kind all reach the
        // default branch.
        switch (kind) {
            case 0:
                ButtonRenderersKt.ButtonSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                StoreLocatorComposablesKt.StoreLocatorContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
