/*
 * Composable callback whose kind is given to the constructor and picks the body. Kind 0 redraws
 * the delivery date card from a checkout user state and navigation controller. Any other kind
 * installs an on-resume effect for a lifecycle owner with a callback. The two untyped fields are
 * cast back per kind when invoke runs.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.checkout3.WelviNixCheckoutUserState;
import app.support.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualLambdaG implements Function2 {
    // Selects which of the two bodies below runs
    public final int kind;
    /**
     * The WelviNixCheckoutUserState under kind 0; the LifecycleOwner under any other kind.
     */
    public final Object first;
    /**
     * The NavHostController under kind 0; the Function0 to run on resume under any other kind.
     */
    public final Object second;

    public DualLambdaG(Object first, int id, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The navigator comes from second and the state from first, which is the reverse
                // of the field order.
                DeliveryDetailsKt.ShowDeliveryDateCard(RecomposeScopeImplKt.updateChangedFlags(1), (NavHostController) second, (WelviNixCheckoutUserState) first, (Composer) obj);
                return Unit.INSTANCE;
            default:
                Function0 onResume = (Function0) second;
                AppUtilsKt.OnResumeEffect((androidx.lifecycle.LifecycleOwner) first, onResume, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
