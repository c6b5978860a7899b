/*
 * Holds a user state, an event, an active flag and the caller's mask, and draws
 * ElviRexContentKt.AnimatedPhotoSection with them each time the runtime invokes it.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexEvent;
import app.ixbedor.ElviRexUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShipmentStateLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final ElviRexUserState $details;
    public final MutableState $isActive;
    public final ElviRexEvent $state;

    /**
     * The argument order (user state, event, flag, mask) matches the call below exactly.
     */
    public ShipmentStateLambda(ElviRexUserState elviRexUserState, ElviRexEvent elviRexEvent, MutableState mutableState, int i) {
        this.$details = elviRexUserState;
        this.$state = elviRexEvent;
        this.$isActive = mutableState;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The low bit is ORed into the stored mask before updateChangedFlags. The Integer argument
        // is ignored.
        ElviRexContentKt.AnimatedPhotoSection(this.$details, this.$state, this.$isActive, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
