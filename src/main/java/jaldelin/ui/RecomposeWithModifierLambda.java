package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} that forwards to {@link JaldeLinScreenKt#JaldeLinScreen},
 * passing the captured value and the updated changed flags.
 */
public final class RecomposeWithModifierLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Held as the only captured value; the constructor's flags argument is dropped, so every
     * replay passes the same fixed flags.
     */
    public final NavController modifierState;

    public RecomposeWithModifierLambda(int changedFlags, NavController modifier) {
        this.modifierState = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // Flags are fixed at 1 rather than derived from the caller, since no parent flags were
        // kept.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt.JaldeLinScreen(modifierState, composer, u);
        return Unit.INSTANCE;
    }
}
