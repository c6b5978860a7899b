/*
 * Runs one of two actions picked by kind: 0 reports the fixed country "US" and currency "USD"
 * through the delivery callbacks, and any other kind navigates up.
 */
package app.payment.ui;

import androidx.navigation.NavController;
import kotlin.Unit;

public final class SwitchingActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a DeliveryCallbacks for kind 0 and a NavController otherwise, or the cast
     * throws.
     */
    public SwitchingActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((app.checkout3.DeliveryCallbacks) target).onCountryCurrencySelected.invoke("US", "USD");
                return Unit.INSTANCE;
            default:
                ((NavController) target).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
