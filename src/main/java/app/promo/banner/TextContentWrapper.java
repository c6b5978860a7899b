/*
 * Composable lambda that renders one captured text string in one of two ways chosen by kind. Kind
 * 0 passes it to FeatureCards.drawDivider, and any other kind renders it as a claim-details split
 * subtitle.
 */
package app.promo.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import claims.details.ui.ClaimDetailsScreenKt;

public final class TextContentWrapper implements Function2 {
    public final String text;
    public final int kind;

    /**
     * The flags argument is not stored; only text and kind shape the output.
     */
    public TextContentWrapper(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public final Object invoke(Object first, Object second) {
        int tag = this.kind;
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        switch (tag) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeatureCards.drawDivider(text, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ClaimDetailsScreenKt.SplitSubtitle(text, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
