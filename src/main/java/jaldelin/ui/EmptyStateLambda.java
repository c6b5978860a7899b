/*
 * Stateless wrapper that lets Compose call InfoText again when its scope recomposes; it captures
 * nothing, so every instance behaves the same.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that renders {@link JaldeLinScreen2#InfoText(Composer, int)}.
 */
public final class EmptyStateLambda implements Function2<Composer, Integer, Unit> {

    public EmptyStateLambda() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Flags start from the fixed value 1.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreen2.InfoText(composer, u);
        return Unit.INSTANCE;
    }
}
