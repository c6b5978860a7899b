/*
 * Composable lambda that chooses one of three composables by kind, passing the Composer and the
 * single captured payload: kind 0 runs LocationDialogs.showDialog, kind 1 the verify email header,
 * and any other kind the address field labels.
 */
package app.location.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.login.ui3.VerifyEmailScreenKt;
import app.account4.NeighborAddressScreensKt;

public final class SwitchableContent implements Function2 {
    public final Object payload;
    public final int kind;

    public SwitchableContent(int changed, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the second argument the same way, so a null there throws before any
        // composable is called.
        switch (this.kind) {
            // The payload's type must match the kind: a MutableState for 0, a NavController for 1
            // and a String otherwise, or the cast throws ClassCastException.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // RecomposeScopeImplKt.updateChangedFlags(1) forces recomposition with no inherited changed flags.
                LocationDialogs.showDialog((MutableState) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                VerifyEmailScreenKt.verifyEmailHeader((NavController) this.payload, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                NeighborAddressScreensKt.showAddressFieldLabels((String) this.payload, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
