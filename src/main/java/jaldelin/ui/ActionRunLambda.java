/*
 * Wraps a click callback so Compose can re-run ClickableLabelRow for one recomposition scope; the
 * callback is stored at construction and handed over unchanged on each invoke.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreenKt#ClickableLabelRow(Function0, Composer, int)}.
 * Passes the captured action.
 */
public final class ActionRunLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Set once from the constructor's onClick; the labelId argument is not stored.
     */
    public final Function0 action;

    public ActionRunLambda(int labelId, Function0 onClick) {
        this.action = onClick;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The flags come only from the fixed value 1, not from the invoke flags.
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreenKt.ClickableLabelRow(action, composer, u);
        return Unit.INSTANCE;
    }
}
