/*
 * Holds an ElviRexUserState and the caller's mask, and draws ElviRexScreenKt.MapView for that
 * state when invoked.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentHeaderLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final ElviRexUserState $shipmentDetails;

    public ShipmentHeaderLambda(ElviRexUserState elviRexUserState, int i) {
        this.$shipmentDetails = elviRexUserState;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Despite its name, $shipmentDetails holds an ElviRexUserState. The mask gets its low bit
        // ORed in before updateChangedFlags.
        ElviRexScreenKt.MapView(this.$shipmentDetails, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
