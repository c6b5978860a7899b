/*
 * Redraws BillingAddressComposables.SelectedIndicator for one index and its callback on each
 * recomposition.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntParamComposableLambda implements Function2 {
    public final Function1 callback;
    public final int index;
    public final int changedFlags;

    /**
     * Argument order differs from the call in invoke: the constructor takes index and flags first
     * and callback last, while the call passes callback first.
     */
    public IntParamComposableLambda(int index, int changedFlags, Function1 callback) {
        this.callback = callback;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // Bit 0 is ORed into the captured flags before updateChangedFlags; for example, 4 becomes
        // 5.
        BillingAddressComposables.SelectedIndicator(this.callback, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
