/*
 * Lets one class serve as the restart lambda for two composables that each take one argument. kind
 * picks the branch, and target, cast in that branch, is the argument.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.profile3.PaymentScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda; `kind` selects which composable is re-invoked with
// the captured `target`.
public final class SwitchedContentLambda implements Function2 {
    /**
     * Only 0 is tested explicitly; every other value, negatives included, takes the payment
     * branch.
     */
    public final int kind;
    public final Object target;

    public SwitchedContentLambda(int arity, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Generated adapter delegating to ChangeDeliveryScreens.PriceText.
                String targetStr = (String) this.target;
                Composer c = (Composer) composer;
                ((java.lang.Number) changed).getClass();
                // No changed bits are captured, so both branches pass updateChangedFlags(1), just
                // the force bit. Both drop the runtime's changed value after a getClass call that
                // throws only when it is null.
                ChangeDeliveryScreens.PriceText(
                        targetStr,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Generated adapter delegating to PaymentScreensKt.EmptyPaymentState.
                NavHostController nav = (NavHostController) this.target;
                Composer composerEmpty = (Composer) composer;
                ((java.lang.Number) changed).getClass();
                PaymentScreensKt.EmptyPaymentState(
                        nav,
                        composerEmpty,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
