/*
 * Composable callback that renders one of two fixed sections chosen by kind. Kind 0 draws
 * StaticSection and any other kind draws PromoCodeContent, each with the received Composer and the
 * changed mask updateChangedFlags(1).
 */
package address.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.shipping3.PromoCodeSection;

public final class KindedLambda implements Function2 {
    public final int kind;

    public KindedLambda(int i, int i2) {
        // Kind comes from the second constructor argument, so new KindedLambda(5, 0) renders
        // StaticSection.
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LabelCreatedScreenKt.StaticSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                PromoCodeSection.PromoCodeContent(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
