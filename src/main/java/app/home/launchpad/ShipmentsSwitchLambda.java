/*
 * Hosts two composables behind one Function2 chosen by kind. Kind 0 draws a shipment row from a
 * captured shipment and a no-argument action; any other kind shows a premium charge snack bar from
 * a string and a three-argument function.
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.checkout2.PremiumUpgradeScreensKt;

import com.galberio.mobile.android.tracking.home.model.ToMeShipments;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShipmentsSwitchLambda implements Function2 {
    public final int kind;
    public final Object value;
    /**
     * Declared as kotlin.Function and cast per branch, to Function0 for kind 0 and Function3
     * otherwise; a function of the wrong arity throws ClassCastException on invoke.
     */
    public final Function function;

    public ShipmentsSwitchLambda(Object value, Function function, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ToMeShipments toMeShipments = (ToMeShipments) this.value;
                Function0 function0 = (Function0) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                HomepageFmdScreen.ShipmentRow(toMeShipments, function0, composer, updated);
                return Unit.INSTANCE;
            default:
                // The value is cast to String; a null value passes the cast and is handed on as
                // null.
                String str = (String) this.value;
                Function3 function3 = (Function3) this.function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PremiumUpgradeScreensKt.ShowPremiumChargeSnackBar(str, function3, composer2, updated2);
                return Unit.INSTANCE;
        }
    }
}
