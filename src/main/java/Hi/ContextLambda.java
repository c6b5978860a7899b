/*
 * Replays one of two composables with three captured objects, picking the composable by kind. Kind
 * 0 shows the PIN verification result from a PinUiState, a Context and a three-argument result
 * callback. Any other kind draws the change delivery location screen from a navigation controller,
 * a pick-up state and an access point event. The fields are untyped, so each branch casts them to
 * the types its composable expects, and storing them in the wrong order for the kind fails with
 * ClassCastException on invoke.
 */
package Hi;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.accesspoint.AccessPointEvent;
import accesspoint.PickUpAtLocationBaseState;
import app.changedelivery.ui2.ChangeDeliveryLocationScreenKt;
import androidx.navigation.NavHostController;
import app.resource.flow.PinUiState;

public final class ContextLambda implements Function2 {
    /**
     * Zero selects the verification result, and any other value selects the delivery location
     * screen.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContextLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                PinUiState pinUiState = (PinUiState) this.first;
                Object contextArg = this.second;
                Object onResultArg = this.third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PinVerificationScreenKt.ShowVerificationResult(pinUiState, (Context) contextArg, (Function3) onResultArg, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = (NavHostController) this.first;
                PickUpAtLocationBaseState pickUpAtLocationBaseState = (PickUpAtLocationBaseState) this.second;
                AccessPointEvent accessPointEvent = (AccessPointEvent) this.third;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChangeDeliveryLocationScreenKt.ChangeDeliveryLocationScreen(navController2, pickUpAtLocationBaseState, accessPointEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
