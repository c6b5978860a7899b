/*
 * Renders one of two preview composables chosen by kind. Kind 0 draws
 * TaldaRelScreenKt.TaldaRelScreenPreview, and any other kind draws AppConfig.previewContent.
 */
package app.compose.callbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.support.AppConfig;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRenderer implements Function2 {
    public final int kind;

    public PreviewRenderer(int i, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The Composer cast happens before the switch, so both branches need the first invoke
        // argument to be a Composer. Both branches pass flags computed from 1.
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                TaldaRelScreenKt.TaldaRelScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AppConfig.previewContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
