/*
 * Stateless wrapper that calls HeaderText again when its recomposition scope is re-run; it
 * captures nothing.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreen#HeaderText(Composer, int)}.
 */
public final class OnChangeClickLambda implements Function2<Composer, Integer, Unit> {

    public OnChangeClickLambda() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Flags start from the fixed 1, not from the invoke flags.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt.HeaderText(composer, u);
        return Unit.INSTANCE;
    }
}
