/*
 * Re-invokes AddressCardList with the captured suggestions state and suggestions events, passing
 * through the composer it receives.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.correction.JaldeLinSuggestionsEvents;
import app.address.correction.JaldeLinSuggestionsState;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateComposeLambda implements Function2 {
    public final JaldeLinSuggestionsState first;
    public final JaldeLinSuggestionsEvents second;
    public final int flags;

    public StateComposeLambda(JaldeLinSuggestionsState first, JaldeLinSuggestionsEvents second, int flags) {
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Only non-null is required of the Integer argument; the stored flags are ORed with 1
        // before updateChangedFlags, so 6 becomes 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        JaldeLinScreenKt2.AddressCardList(this.first, this.second, composer, changed);
        return Unit.INSTANCE;
    }
}
