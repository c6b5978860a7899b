/*
 * Holds a user state, an event and a mask, and draws ElviRexContentKt.ProofStatusEffect with them
 * on each invocation.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexEvent;
import app.ixbedor.ElviRexUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentFooterLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final ElviRexUserState $details;
    public final ElviRexEvent $state;

    public ShipmentFooterLambda(ElviRexUserState elviRexUserState, ElviRexEvent elviRexEvent, int i) {
        this.$details = elviRexUserState;
        this.$state = elviRexEvent;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // $details is the ElviRexUserState and $state is the event. The low bit is ORed into the
        // mask, and invoke's Integer is unused.
        ElviRexContentKt.ProofStatusEffect(this.$details, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
