/*
 * Captures only a kind, so instances differ solely in which of two argument-free composables they
 * redraw when the scope recomposes.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import jalvirix.SelriRelScreen;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreen#BodyText} for kind 0
 * and {@link SelriRelScreen#InfoText} otherwise.
 */
public final class SimpleActionLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Only 0 selects BodyText; any other value, such as 1 or -1, falls to the default branch.
     */
    public final int kind;

    public SimpleActionLambda(int changedFlags, int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0: {
                // Both branches pass flags built from the fixed 1.
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                JaldeLinScreen.BodyText(composer, u);
                return Unit.INSTANCE;
            }
            default: {
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                SelriRelScreen.InfoText(composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
