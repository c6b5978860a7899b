/*
 * Composable callback whose kind is given to the constructor and picks the body. Kind 0 redraws a
 * country note from a held string. Any other kind redraws the ship cards with a held navigation
 * controller. Both bodies use the Composer cast from the first argument and the constant flag 1.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import app.ship.ui.TelroTraScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TargetLambdaP implements Function2 {
    // Selects which of the two bodies below runs
    public final int kind;
    /**
     * A String under kind 0 and a NavController under any other kind; a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public TargetLambdaP(int id, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ChangeDeliveryCharges.CountryNote((String) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                NavController target = (NavController) this.target;
                Composer composer = (Composer) obj;
                TelroTraScreenKt.ShipCards(target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
