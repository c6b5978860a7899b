/*
 * Restart lambda with two untyped captures whose kind selects the composable: kind 0 treats them
 * as input state and navigation controller for SuggestedAddress, and any other kind as shipments
 * user state and a content lambda for UserStateEffects. Both branches unbox the Integer argument
 * and set bit 0 on the captured flags before updateChangedFlags.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.correction.JaldeLinInputState;
import app.ship.menu.ShipMenuScreens;
import app.shipments.InProgressShipmentsUserState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchArgComposeLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;

    /**
     * Constructor order is first, flags, kind, second, which differs from the field order, so
     * callers must pass the second capture last.
     */
    public SwitchArgComposeLambda(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                JaldeLinInputState jaldeLinInputState = (JaldeLinInputState) this.first;
                NavHostController navController2 = (NavHostController) this.second;
                int i = this.flags | 1;
                int a = RecomposeScopeImplKt.updateChangedFlags(i);
                // SuggestedAddress takes the changed mask first and the composer last, unlike
                // UserStateEffects; a stored flags value of 2 arrives here as 3.
                JaldeLinScreen2.SuggestedAddress(a, jaldeLinInputState, navController2, composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                InProgressShipmentsUserState inProgressShipmentsUserState = (InProgressShipmentsUserState) this.first;
                Function3 function3 = (Function3) this.second;
                int i2 = this.flags | 1;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i2);
                ShipMenuScreens.UserStateEffects(inProgressShipmentsUserState, function3, composer2, a2);
                return Unit.INSTANCE;
        }
    }
}
