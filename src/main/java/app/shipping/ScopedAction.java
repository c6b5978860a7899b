/*
 * A no-argument action over a coroutine scope whose two Object fields are cast per kind. Kind 0
 * launches a coroutine from the options state and a SheetState. Any other kind launches a tracking
 * coroutine from the review-and-pay state, then calls ReviewAndPayKt.applyPaymentAndReturn with
 * the current package details, the navigation controller and that state.
 */
package app.shipping;

import androidx.compose.material3.SheetState;
import app.additionaloptions.AdditionalOptionsUserState;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.EditShipRateTracking;
import app.shipping3.ReviewAndPayKt;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Object first;
    public final Object second;

    public ScopedAction(int kind, CoroutineScope scope, Object first, Object second) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                final CoroutineScope sc = this.scope;
                final AdditionalOptionsUserState state = (AdditionalOptionsUserState) this.first;
                final SheetState sheetState = (SheetState) this.second;
                ResetAndAwait b = new ResetAndAwait(state, sheetState, null);
                // Unlike the other branch, this one returns whatever launch returns rather than
                // Unit.
                return CoroutineLauncher.launch(sc, null, null, b, 3);
            }
            default: {
                final CoroutineScope sc = this.scope;
                final ReviewAndPayInitialUserState state = (ReviewAndPayInitialUserState) this.first;
                final NavHostController nav = (NavHostController) this.second;
                EditShipRateTracking c = new EditShipRateTracking(state, null);
                CoroutineLauncher.launch(sc, null, null, c, 3);
                // The package details are read through getValue at call time, after the tracking
                // coroutine has been handed to launch.
                ReviewAndPayKt.applyPaymentAndReturn(
                        state.getShipPackageDetails().getValue(),
                        nav,
                        state);
                return Unit.INSTANCE;
            }
        }
    }
}
