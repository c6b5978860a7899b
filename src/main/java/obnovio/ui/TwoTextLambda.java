/*
 * Recompose lambda that redraws ObnoVioScreenKtKt.TitleAndSubtitle with the captured primary and
 * secondary text, passing updateChangedFlags(1).
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoTextLambda implements Function2 {
    public final String primaryText;
    public final String secondaryText;

    /**
     * The leading int is not stored, and invoke discards the changed value it receives.
     */
    public TwoTextLambda(int i, String primaryText, String secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ObnoVioScreenKtKt.TitleAndSubtitle(this.primaryText, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
