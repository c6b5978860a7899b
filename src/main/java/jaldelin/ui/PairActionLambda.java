/*
 * Holds the confirm and dismiss callbacks so ConfirmDialog can be recomposed with the same pair;
 * invoke passes them in that order.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} for {@link JaldeLinScreen2#ConfirmDialog(Function0, Function0, Composer, int)}.
 * Passes the two captured action callbacks.
 */
public final class PairActionLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Taken from onConfirm, while secondary comes from onDismiss, so swapping the constructor
     * arguments swaps the dialog's actions.
     */
    public final Function0 primary;
    public final Function0 secondary;

    public PairActionLambda(Function0 onConfirm, Function0 onDismiss, int changedFlags) {
        this.primary = onConfirm;
        this.secondary = onDismiss;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        int u = RecomposeScopeImplKt.updateChangedFlags(1);
        JaldeLinScreen2.ConfirmDialog(primary, secondary, composer, u);
        return Unit.INSTANCE;
    }
}
