/*
 * Redraws one of two stateless composables from a Composer callback, chosen by the kind fixed at
 * construction. Kind 0 draws AppSettingsScreenKt.PrivacyItem, and any other kind draws
 * JaldeLinScreen2.TitleText. Both receive the composer and updated change flags.
 */
package app.settings3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import jaldelin.ui.JaldeLinScreen2;

public final class KindLambda implements Function2 {
    public final int kind;

    public KindLambda(int changed, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                AppSettingsScreenKt.PrivacyItem(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                JaldeLinScreen2.TitleText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
