/*
 * Holds only a kind and redraws one of two argument-free composables when its recomposition scope
 * re-runs.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ship.ui.TelroTraScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreen#FooterText} for kind 0
 * and {@link TelroTraScreenKt#SectionDivider} otherwise.
 */
public final class SimpleEventLambda implements Function2<Composer, Integer, Unit> {

    public final int kind;

    /**
     * The first argument is not stored; only kind is kept.
     */
    public SimpleEventLambda(int unusedModifier, int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Computed once before the switch, so both branches receive the same flags.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (kind) {
            case 0:
                JaldeLinScreen.FooterText(composer, u);
                return Unit.INSTANCE;
            default:
                TelroTraScreenKt.SectionDivider(composer, u);
                return Unit.INSTANCE;
        }
    }
}
