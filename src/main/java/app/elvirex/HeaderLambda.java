/*
 * Holds one ElviRexUserState so that ProximityMapKt.ElviRexMap can be drawn again for that same
 * state whenever the runtime invokes this lambda.
 */
package app.elvirex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.ixbedor.ElviRexUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ElviRexMap keeping the caller's changed mask.
 */
public final class HeaderLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final ElviRexUserState $details;

    public HeaderLambda(ElviRexUserState elviRexUserState, int i) {
        this.$details = elviRexUserState;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The low bit is ORed into the stored mask before updateChangedFlags; invoke's Integer is
        // unused.
        ProximityMapKt.ElviRexMap(this.$details, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
