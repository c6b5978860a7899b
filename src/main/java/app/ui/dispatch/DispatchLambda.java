/*
 * Composable callback that draws one of three parameterless sections chosen by kind. Kind 0
 * renders DispatchSection.Content, 1 renders ShipperContent, and any other value renders the promo
 * banner TitleRow. Each passes the received Composer with updateChangedFlags(1).
 */
package app.ui.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.banner.PromoBanner;

import app.ui.ShipperComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;

    public DispatchLambda(int i, int i2) {
        // Kind is taken from the second constructor argument; for example, new DispatchLambda(0,
        // 2) renders TitleRow.
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DispatchSection.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ShipperComponents.ShipperContent(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                PromoBanner.TitleRow(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
